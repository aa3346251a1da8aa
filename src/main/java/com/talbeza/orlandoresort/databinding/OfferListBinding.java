/*
 * Binds an OffersBindingModel to a layout with a RecyclerView and a loading view: the model's
 * adapter goes to the list, and its loading state sets the loading view's visibility. Setting the
 * model, or a property change on it, ORs a bit into mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * bits are set. invalidateAll sets a bit that both view masks include, so the first pass binds
 * both views.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OffersBindingModel;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.loading.UPRLoading;

public class OfferListBinding extends OfferBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * the three bindings slots are filled from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RecyclerView offerList;
    private final UPRLoading loadingView;
    private final ConstraintLayout rootLayout;
    // dirty flag

    private long mDirtyFlags = -1;

    public OfferListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private OfferListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerList = (RecyclerView) bindings[1];
        this.offerList.setTag(null);
        this.loadingView = (UPRLoading) bindings[2];
        this.loadingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs: 0x8 lies inside both masks 0xb and 0xd in
                // executeBindings, so this bit alone makes the next pass rebind the adapter and
                // the loading visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that setOfferViewModel registers the model under, so
                // object here is that model.
                return onOfferViewModelChanged((OffersBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onOfferViewModelChanged(OffersBindingModel offerViewModel, int fieldId) {
        // fieldId 0 marks the whole model as changed (0x1), and the other two ids set the adapter
        // bit 0x2 and the loading bit 0x4 as listed in the flag mapping below. Returning true
        // tells the base class a rebind is needed; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setOfferViewModel((OffersBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferViewModel(OffersBindingModel offerViewModel) {
        // Moves the property listener to this model under local id 0 before storing it, so the
        // model's later notifications reach onFieldChange.
        updateRegistration(0, offerViewModel);
        this.offerViewModel = offerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a change flagged during this pass
        // lands in a fresh mDirtyFlags and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffAdapter offerItemsAdapter = null;
        boolean offerViewModelLoading = false;
        OffersBindingModel offerViewModel = this.offerViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the whole-model, adapter and invalidate bits but not loading. For
            // example, a loading-only change gives 0x4 & 0xb = 0, so setAdapter is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (offerViewModel != null) {
                    // read offerViewModel.adapter
                    offerItemsAdapter = offerViewModel.getAdapter();
                }
            }


            // Mask 0xd leaves out the adapter bit 0x2. With a null model the defaults are bound: a
            // null adapter, and false, which hides the loader.
            if ((dirtyFlags & 0xdL) != 0) {
                if (offerViewModel != null) {
                    // read offerViewModel.loading
                    offerViewModelLoading = offerViewModel.isLoading();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.offerList.setAdapter(offerItemsAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensions.setVisible(this.loadingView, offerViewModelLoading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): offerViewModel._all
        flag 1 (0x2L): offerViewModel.adapter
        flag 2 (0x4L): offerViewModel.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
