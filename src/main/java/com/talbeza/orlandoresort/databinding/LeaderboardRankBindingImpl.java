/*
 * Binds one leaderboard entry model to three notched row layouts and their text views, and keeps
 * them in step with the model's change notifications. Setting the model, or a property change on
 * it, only ORs bits into dirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes those bits and re-reads only the getters they cover. Border and text colours go to
 * all three rows together, while rank, name and score each fill one text view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardEntryViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class LeaderboardRankBindingImpl extends LeaderboardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // With no included layouts and no id map, mapBindings finds all seven views by their
        // binding tags alone.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NotchableLinearLayout firstNotchedLayout;
    @NonNull
    private final TextView firstNameText;
    @NonNull
    private final NotchableLinearLayout secondNotchedLayout;
    @NonNull
    private final TextView secondNameText;
    @NonNull
    private final NotchableLinearLayout thirdNotchedLayout;
    @NonNull
    private final TextView thirdNameText;

    public LeaderboardRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and six tagged views, in the order the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private LeaderboardRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings matched on to find the view.
        this.rootLayout.setTag(null);
        this.firstNotchedLayout = (NotchableLinearLayout) bindings[1];
        this.firstNotchedLayout.setTag(null);
        this.firstNameText = (TextView) bindings[2];
        this.firstNameText.setTag(null);
        this.secondNotchedLayout = (NotchableLinearLayout) bindings[3];
        this.secondNotchedLayout.setTag(null);
        this.secondNameText = (TextView) bindings[4];
        this.secondNameText.setTag(null);
        this.thirdNotchedLayout = (NotchableLinearLayout) bindings[5];
        this.thirdNotchedLayout.setTag(null);
        this.thirdNameText = (TextView) bindings[6];
        this.thirdNameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The 0x10 bit alone means full invalidation, and every
            // mask in executeBindings includes it, so all views are rewritten.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (283 == variableId) {
            setViewModel((LeaderboardEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LeaderboardEntryViewModel viewModel) {
        // Registers the new model in local slot 0, so its property callbacks reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model, or null, makes the next pass re-read and
            // rewrite every value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeaderboardItem((LeaderboardEntryViewModel) object, fieldId);
            default:
                return false;
            }
    }
    private boolean onChangeLeaderboardItem(LeaderboardEntryViewModel LeaderboardItem, int fieldId) {
        // Field id 0 sets the same bit as a new model, so all getters are re-read. Ids 922, 726
        // and 999 set 0x2, 0x4 and 0x8, which the masks tie to rank, name and score. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 922) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 726) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 999) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock lets changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int leaderboardItemTextColor = 0;
        java.lang.String leaderboardItemLeadingText = null;
        java.lang.String leaderboardItemName = null;
        int leaderboardItemBorderColor = 0;
        java.lang.String leaderboardItemTrailingText = null;
        com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardEntryViewModel leaderboardItem = mViewModel;

        // 0x1f is the union of all five bits; if none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to field 726 leaves dirtyFlags at 0x4. Since 0x4 & 0x15 is
            // non-zero, only the name is read and written to secondNameText, and the colour, rank
            // and score blocks are skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    // With a null model the locals keep their defaults, so below the colours
                    // become 0 and the texts null.
                    if (leaderboardItem != null) {
                        leaderboardItemName = leaderboardItem.getName();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    if (leaderboardItem != null) {
                        leaderboardItemBorderColor = leaderboardItem.getBorderColor();
                        leaderboardItemTextColor = leaderboardItem.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (leaderboardItem != null) {
                        leaderboardItemLeadingText = leaderboardItem.getRank();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (leaderboardItem != null) {
                        leaderboardItemTrailingText = leaderboardItem.getScore();
                    }
            }
        }
        // Both colours come from one read and go to all three rows. No field id sets a colour-only
        // bit, so colours refresh only on a new model, field 0 or full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.firstNotchedLayout.setBorderColor(leaderboardItemBorderColor);
            this.firstNameText.setTextColor(leaderboardItemTextColor);
            this.secondNotchedLayout.setBorderColor(leaderboardItemBorderColor);
            this.secondNameText.setTextColor(leaderboardItemTextColor);
            this.thirdNotchedLayout.setBorderColor(leaderboardItemBorderColor);
            this.thirdNameText.setTextColor(leaderboardItemTextColor);
        }
        // Rank goes to firstNameText, name to secondNameText and score to thirdNameText, each
        // guarded by its own mask.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, leaderboardItemLeadingText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondNameText, leaderboardItemName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdNameText, leaderboardItemTrailingText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel leading text
        flag 2 (0x4L): viewModel name
        flag 3 (0x8L): viewModel trailing text
        flag 4 (0x10L): null
    flag mapping end*/
}
