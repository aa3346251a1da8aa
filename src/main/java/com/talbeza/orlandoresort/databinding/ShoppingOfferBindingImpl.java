/*
 * Binds a list screen's RecyclerView to the adapter of an OfferItemsModel. setViewModel stores and
 * observes the model, and a whole-object change or a change under field id 13 from the model marks
 * the binding dirty. Any dirty bit makes executeBindings read getAdapter again and set it on the
 * list.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShoppingOfferBindingImpl extends ShoppingOfferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings finds the two views, the root and the list,
        // through binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ShoppingOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShoppingOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 mask, so the next pass sets the list adapter again.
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
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel OfferViewModel) {
        // Observes the new model and drops the listener on the old one, so its changes reach
        // onChangeOfferViewModel.
        updateRegistration(0, OfferViewModel);
        this.mViewModel = OfferViewModel;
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
                return onChangeOfferViewModel((com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferViewModel(com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel OfferViewModel, int fieldId) {
        // Id 0 (whole object) and id 13 set different bits, but executeBindings tests both with
        // the same 0x7 mask, so either one leads to the same adapter refresh.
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
        com.solranex.core.binding.DiffAdapter offerViewModelAdapter = null;
        com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel offerViewModel = mViewModel;

        // Any dirty bit rereads the adapter; with a null model it stays null and the list's
        // adapter is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelAdapter = offerViewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Uses the same mask as the read above, so the adapter that was read is always the
                // one applied.
                this.mboundView1.setAdapter(offerViewModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerViewModel
        flag 1 (0x2L): offerViewModel.adapter
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
