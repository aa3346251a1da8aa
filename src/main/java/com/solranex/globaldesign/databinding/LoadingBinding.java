/*
 * Binds a LoadingBaseObservable to one UPRLoading view by applying the model's four padding values
 * through ViewExtensions.setPaddingRatios. setLoading, or setVariable with BindingIds.viewModel,
 * registers the model in observable slot 0. Its property notifications then reach onFieldChange,
 * which records a dirty bit and returns true so the library schedules a rebind. executeBindings
 * later takes and clears the bits under the instance lock. Every bit falls inside 0x3f, so any
 * change re-reads and reapplies all four paddings together.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.loading.LoadingBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.loading.UPRLoading;

public class LoadingBinding extends AbstractLoadingBinding {


    /**
     * These null tables tell mapBindings there are no included layouts and no views to collect by
     * id alone, so the bindings array holds only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final UPRLoading loadingView;
    // Pending change bits; 0x20 requests a full rebind
    private long mDirtyFlags = -1;

    public LoadingBinding(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings collects the layout's single tagged view into a one-element array, and the
        // private constructor casts element 0 of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0. It is the slot used by updateRegistration
        // in setLoading and by case 0 in onFieldChange.
        super(bindingComponent, root, 1
        );


        this.loadingView = (UPRLoading) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.loadingView.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies padding even if setLoading
        // is never called. With no model, every side then gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x20;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is registered, so any other slot id returns false and requests no
            // rebind.
            case 0 :
                return onChangeLoadingModel((LoadingBaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingModel(LoadingBaseObservable LoadingModel, int fieldId) {
        // Each recognised property sets its own bit and returns true. BindingIds._all shares bit
        // 0x1 with a model swap, and an unknown fieldId returns false with the flags unchanged.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingTop) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingBottom) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingLeft) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.paddingRight) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BindingIds.viewModel == variableId) {
            setLoading((LoadingBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(LoadingBaseObservable Loading) {
        // Moves the change listener from the previous model to this one before storing it, so the
        // new model's notifications reach onFieldChange. Passing null just unregisters the slot.
        updateRegistration(0, Loading);
        this.loadingViewModel = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding object itself; the view update is scheduled separately
        // by requestRebind.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock. A change that arrives while the views
            // are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults are what reach the view when no model is set.
        int loadingViewModelPaddingTop = 0;
        int loadingViewModelPaddingEnd = 0;
        int loadingViewModelPaddingBottom = 0;
        int loadingViewModelPaddingStart = 0;
        LoadingBaseObservable loadingViewModel = this.loadingViewModel;

        // 0x3f covers all six bits. For example, a paddingTop notification sets 0x2, and 0x2 &
        // 0x3f is non-zero, so all four getters are read again.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (loadingViewModel != null) {
                    loadingViewModelPaddingTop = loadingViewModel.getPaddingTop();
                    loadingViewModelPaddingEnd = loadingViewModel.getPaddingEnd();
                    loadingViewModelPaddingBottom = loadingViewModel.getPaddingBottom();
                    loadingViewModelPaddingStart = loadingViewModel.getPaddingStart();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // The padding arguments go start, end, top, bottom.
            ViewExtensions.setPaddingRatios(this.loadingView, loadingViewModelPaddingStart, loadingViewModelPaddingEnd, loadingViewModelPaddingTop, loadingViewModelPaddingBottom);
        }
    }
}
