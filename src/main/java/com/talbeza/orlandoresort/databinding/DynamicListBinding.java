/*
 * Shows a dynamic list by putting the adapter of a DynamicUiBindingHolder into its single
 * RecyclerView. Setting the holder, or a change the holder reports, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads getAdapter and hands the result to the list. Every
 * dirty bit leads to that one step, so any change rereads and resets the adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DynamicListBinding extends BaseDynamicListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * 0x1 holder replaced or all its properties changed, 0x2 property id 13 changed, 0x4 full
     * pass; -1 until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public DynamicListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DynamicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // One observed local field: slot 0 holds the dynamic item.
        super(bindingComponent, root, 1
        );
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id from the generated BR class
        if (283 == variableId) {
            setDynamicItem((com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDynamicItem(@Nullable com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder DynamicItem) {
        // Switches observation to the new holder in slot 0, so its later changes come back through
        // onFieldChange.
        updateRegistration(0, DynamicItem);
        this.dynamicItem = DynamicItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDynamicUiFieldChanged((com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder) object, fieldId);
        }
        return false;
    }

    private boolean onDynamicUiFieldChanged(com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder dynamicUi, int fieldId) {
        // field ids from the generated BR class; 0 means all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before binding so changes arriving mid-pass schedule another
            // pass rather than vanish.
            mDirtyFlags = 0;
        }
        com.solranex.core.binding.DiffAdapter mdvpBoundAdapter = null;
        com.talbeza.orlandoresort.utils.dynamicui.DynamicUiBindingHolder dynamicUi = this.dynamicItem;
        if ((dirtyFlags & 0x7L) != 0) {


            // A null holder leaves the adapter null, so setAdapter(null) below empties the list.
            if (dynamicUi != null) {
                // read dynamicUi.adapter
                mdvpBoundAdapter = dynamicUi.getAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a change to property 13 sets 0x2, which 0x7 matches, so getAdapter is
            // called again and its result is set on the list.
            this.recyclerView.setAdapter(mdvpBoundAdapter);
        }
    }
}
