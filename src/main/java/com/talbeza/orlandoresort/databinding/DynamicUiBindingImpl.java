/*
 * Puts a HelpListViewModel's list adapter into a RecyclerView, which is also the layout's root.
 * The view model is observed in slot 0, and its callbacks set bits in a dirty mask: 0x1 for the
 * whole model, 0x2 for the adapter and 0x4 for a full pass. executeBindings takes and clears the
 * mask under the lock and reattaches the adapter when any bit is set.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DynamicUiBindingImpl extends HelpDynamicUiFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views exist, because the root list is the only view and it is bound.
        sViewsWithIds = null;
    }

    public DynamicUiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot is mapped, and index 0 is the root RecyclerView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DynamicUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask tested in executeBindings, so the first pass
                // attaches the adapter.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 283 are rejected with false.
        boolean variableSet = true;
            // 283 is the view model variable id
            if (283 == variableId) {
                setDynamicUiViewModel((com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDynamicUiViewModel(com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel DynamicUiViewModel) {
        // Watches the new model in slot 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, DynamicUiViewModel);
        this.mDynamicUiViewModel = DynamicUiViewModel;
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
                // Only slot 0 is registered, so other slots return false.
                return onChangeDynamicUiViewModel((com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicUiViewModel(com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel DynamicUiViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 signals that every property changed, so it marks the whole model.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // binding adapter
            case 13: {
                // 0x2 also passes the 0x7 test, so an adapter change leads to a fresh
                // getListAdapter call.
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask under the lock keeps changes that arrive mid-pass for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.core.binding.DiffAdapter dynamicUiViewModelBinding = null;
        com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel dynamicUiViewModel = mDynamicUiViewModel;

        // 0x7 covers every bit, so any pending change, such as 0x2, re-reads the adapter. A null
        // view model leaves the local null, and null is then set as the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (dynamicUiViewModel != null) {
                    // read dynamicUiViewModel.listAdapter
                    dynamicUiViewModelBinding = dynamicUiViewModel.getListAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.itemList.setAdapter(dynamicUiViewModelBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
