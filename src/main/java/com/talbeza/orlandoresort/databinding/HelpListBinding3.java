/*
 * Binds a RecyclerView that is itself the layout root to a ContactGuestServicesModel, taking its
 * adapter from getContactGuestServicesAdapter. Setting the model, or a change to it, marks dirty
 * bits and requests a rebind. executeBindings then clears the bits and assigns the adapter again.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.help.ContactGuestServicesModel;
import com.solranex.core.binding.DiffAdapter;

public class HelpListBinding3 extends HelpListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 model set or replaced, 2 adapter property changed, 4 full rebind; mask 7 covers all
     * three.
     */
    private long mDirtyFlags = -1L;

    public HelpListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HelpListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the model; the root view is itself the list, found in
        // slot 0 of bindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContactGuestServicesModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ContactGuestServicesModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 239: { // guest services adapter
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((ContactGuestServicesModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactGuestServicesModel ViewModel) {
        // Registers the model in observable slot 0 and stores it in helpHandler, the field
        // executeBindings reads.
        updateRegistration(0, ViewModel);
        this.helpHandler = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContactGuestServicesModel ViewModel = this.helpHandler;
        DiffAdapter ViewModelContactGuestServicesAdapter = null;

        // Any of the three bits re-reads the adapter; with a null model it stays null, so the list
        // is left without an adapter.
        if ((dirtyFlags & 7) != 0 && ViewModel != null) {
            ViewModelContactGuestServicesAdapter = ViewModel.getContactGuestServicesAdapter();
        }
        if ((dirtyFlags & 7) != 0) {
            this.recyclerView.setAdapter(ViewModelContactGuestServicesAdapter);
        }
    }
}
