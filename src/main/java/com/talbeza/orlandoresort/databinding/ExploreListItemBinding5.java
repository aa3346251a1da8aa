/*
 * Shows one footer label: the bound ExploreFooterItem's getText result goes into titleText. The
 * item is observed, so its changes reschedule the rebind. Setting the item, or a change to it, ORs
 * a bit into dirtyFlags; executeBindings then copies and clears the bits and rewrites the text.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem;

/**
 * Binds the text of an ExploreFooterItem into titleText and has no click handling. Bits: 0x1
 * whole item, 0x2 its text property, 0x4 full rebind.
 */
public class ExploreListItemBinding5 extends ExploreListItemBinding4 {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // bindings
    private long dirtyFlags = -1L;
    public ExploreListItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills a single slot, the root TextView, which the private constructor casts
        // and hands to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ExploreListItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 counts observed fields; only local field 0, the item, is registered in setItem.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[0]
                );
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial value with the full-rebind bit, so the first pass writes the
        // text.
        invalidateAll();
    }
    private boolean onChangeExploreItem(ExploreFooterItem ExploreItem, int fieldId) {
        // Returning true for field 0 or 1234 makes the base class schedule a rebind; any other
        // field is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1234) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExploreItem((ExploreFooterItem) object, fieldId);
        }
        return false;
    }


    /**
     * Only id 283 belongs to this layout; any other id reports false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 283 :
                setItem((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation to the new item, or drops it for null, before the field
     * is stored, so later text changes reach onChangeExploreItem.
     */
    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem Item) {
        updateRegistration(0, Item);
        this.exploreListViewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Copies and clears dirtyFlags under the lock, so bits raised during this pass wait for the
     * next. The mask 0x7 covers all three bits, so any change rereads getText, and a null item
     * writes null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemText = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem item = exploreListViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
}
