/*
 * Shows an ExploreFooterItem's text in a single TextView. setItem registers the item for change
 * notification and marks it dirty, and a notification from the item marks it dirty as well; each
 * path then asks for a rebind. executeBindings later reads the text and writes it to the view. A
 * long of dirty bits, guarded by synchronizing on this, records what changed between rebinds.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem;

/**
 * The superclass supplies the footerText view and the mItem field that this class writes and
 * reads.
 */
public class ExploreFooterItemBinding extends ExploreFooterBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates the single footer
        // text view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The flags start with every bit set. Bit 0x1 means the item was replaced or changed as a
     * whole, 0x2 a specific item property change, and 0x4 a full invalidation. All three fall
     * inside the 0x7 mask that executeBindings checks.
     */
    private long mDirtyFlags = -1L;

    public ExploreFooterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the root into an array, and index 0 is the footer
        // text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExploreFooterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.footerText.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so the view shows the current item's text, or null text when no
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 283 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not taken. A non-ExploreFooterItem value for 283 throws
        // ClassCastException at the cast.
        if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem Item) {
        // Registers the item under local field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered in setItem. No other local field exists, so
                // every other id returns false.
                return onItemFieldChange((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChange(com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem Item, int fieldId) {
        // Field id 0 marks the whole item dirty, and 1234 marks bit 0x2. Returning true schedules
        // a rebind; unknown ids return false and trigger none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1234) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        ExploreFooterItem footerItem = mItem;

        // Any of the three bits re-reads the text. A null item leaves itemText null, which clears
        // the view.
        if ((dirtyFlags & 0x7L) != 0) {

                if (footerItem != null) {
                    // read footerItem.text
                    itemText = footerItem.getText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemText);
        }
    }
}
