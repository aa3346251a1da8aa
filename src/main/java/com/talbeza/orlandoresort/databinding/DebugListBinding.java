/*
 * Binds a DeepLinkTestViewModel to a layout whose root ConstraintLayout holds one RecyclerView,
 * and sets the recycler's adapter to the list the view model returns. Setting the view model, or a
 * property change on it, raises a bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies the bits, clears them and reapplies the adapter when any bit is set. The flags are read
 * and written under the instance lock because observer callbacks and the rebind pass can
 * interleave, and a bit raised after the copy is kept for the next pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.talbeza.orlandoresort.controller.userinterface.debug.DeepLinkTestViewModel;

public class DebugListBinding extends com.talbeza.orlandoresort.databinding.DebugBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first invalidateAll.
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 means field 13 changed,
     * and 0x4 means a full invalidation.
     */
    private long mDirtyFlags = -1;
    public DebugListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the view tags: slot 0 is the root layout and
        // slot 1 is the RecyclerView passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DebugListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, index 0, which is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((DeepLinkTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeepLinkTestViewModel viewModel) {
        // Registering under local field 0 routes the view model's change notices to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onDebugItemChanged((DeepLinkTestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDebugItemChanged(DeepLinkTestViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change, so it marks the same bit as replacing the view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffAdapter androidxDatabindingViewDataBindingSafeUnboxAdapter = null;
        DeepLinkTestViewModel viewName = mViewModel;

        // Mask 0x7 covers all three bits, so any change re-reads the list. For example, after
        // invalidateAll mDirtyFlags is 4 and 4 & 7 is 4, so the adapter is set even when there is
        // no view model; in that case it is null.
        if ((dirtyFlags & 0x7L) != 0) {
        if (viewName != null) {
            androidxDatabindingViewDataBindingSafeUnboxAdapter = viewName.getItemList();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mRecyclerView.setAdapter(androidxDatabindingViewDataBindingSafeUnboxAdapter);
        }
    }
}
