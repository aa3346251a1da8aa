/*
 * Concrete binding that connects a SlotsPageObservable to a RecyclerView. When the view model is
 * set or reports an all-properties change, executeBindings sets the list adapter and installs
 * sticky headers from the model's header navigator. mDirtyFlags uses bit 1 for the view model and
 * bit 2 for a full invalidation. Individual property ids are not tracked, so only the
 * all-properties id triggers a rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration;

public class ReservationListBindingImpl extends ReservationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public ReservationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 is the root layout and index 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReservationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any field id other than _all returns false, so a change to a single property of the model
     * does not refresh the adapter.
     */
    private boolean onChangeViewModel(SlotsPageObservable slotsPageObservable, int fieldId) {

        if (fieldId == BindingIds._all) {
            synchronized (this) {

                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in the only mask, 3, so a full invalidation rebinds the list.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((SlotsPageObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SlotsPageObservable ViewModel) {
        // Slot 0 starts observing the new model, so its _all reports reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ItemAdapter adapterStickyHeaderAdapter;
        HeaderItemDecoration.StickyHeaderAdapter headerNavigator;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read as HeaderAwareObservable, the supertype that supplies getAdapter and
        // getHeaderNavigator.
        HeaderAwareObservable slotsViewModel = this.mViewModel;
        // Mask 3 is bits 1 and 2, so any change reads both values; a null model gives a null
        // adapter and a null navigator.
        if ((dirtyFlags & 3L) != 0L && slotsViewModel != null) {
            adapterStickyHeaderAdapter = slotsViewModel.getAdapter();

            headerNavigator = slotsViewModel.getHeaderNavigator();

        } else {
            adapterStickyHeaderAdapter = null;
            headerNavigator = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The adapter is replaced on every rebind, and addStickyHeaders runs again each time,
            // receiving null when there is no view model.
            this.recyclerView.setAdapter(adapterStickyHeaderAdapter);

            BindingAdapters.addStickyHeaders(this.recyclerView, headerNavigator);
        }
    }
}
