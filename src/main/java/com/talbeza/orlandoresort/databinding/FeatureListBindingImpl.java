/*
 * Binds one UniversalPlayAdapter, held as the interactive view model, to a linear layout that
 * holds a header text and a RecyclerView. Setting the model, or a change the model reports, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the properties whose bits are set, passes isLoading to the root's visibility and
 * sets the adapter on the list. Bit 8 comes only from invalidateAll, which the constructor calls,
 * so the divider decoration is applied on the first bind and on each full invalidation, not on
 * ordinary model changes.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class FeatureListBindingImpl extends InteractiveDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the header text, found by its id and stored in slot 3 of the bindings array,
     * because it carries no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_detail_feature_list_header_text, 3);
    }
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the model was replaced or changed as a whole, bit 2 field 513, bit 4 field 13,
     * and bit 8 a full rebind. Starting at -1 makes hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FeatureListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 and 2 are tagged views, and 3 is
        // the header from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeatureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setInteractiveViewModel.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.root.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Sets bit 8 so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because bit 8 is in every mask that executeBindings
                // tests (0xd, 0xb, 0x8), so it alone forces every read and write.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration made in setInteractiveViewModel; any other id
                // returns false, so no rebind is requested.
                return onChangeInteractiveDetailViewModel((com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInteractiveDetailViewModel(com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter InteractiveDetailViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object, and bit 1 is in both read masks, so
        // both properties are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the only variable id this layout accepts; any other id returns false so the
        // caller knows it was not applied.
        if (283 == variableId) {
            setInteractiveViewModel((com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInteractiveViewModel(com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter InteractiveViewModel) {
        // Moves the change listener in slot 0 from the previous model to this one; with null the
        // slot is simply cleared.
        updateRegistration(0, InteractiveViewModel);
        this.mInteractiveViewModel = InteractiveViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while binding is running
            // start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = null;
            com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter InteractiveViewModel = this.mInteractiveViewModel;
        // These defaults are what gets bound when the model is null: no adapter and a false
        // isLoading.
        boolean isLoading = false;

        boolean judge = (dirtyFlags & 0xfL) != 0;
        if (judge) {
            // 0xd is 1|4|8: model replaced, field 13, or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (InteractiveViewModel != null) {
                    // read InteractiveViewModel.adapter
                    adapter = InteractiveViewModel.getAdapter();
                }
            }
            // 0xb is 1|2|8: model replaced, field 513, or full rebind.
            if ((dirtyFlags & 0xbL) != 0) {
                if (InteractiveViewModel != null) {
                    // read InteractiveViewModel.isLoading
                    isLoading = InteractiveViewModel.isLoading();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.root, isLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model this passes null, which detaches any previous adapter from the
            // list.
            this.itemList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            Bindings.setDividerItemDecoration(this.itemList, AppCompatResources.getDrawable(itemList.getContext(), R.drawable.shape_divider_gray_1dp));
        }
    }
}
