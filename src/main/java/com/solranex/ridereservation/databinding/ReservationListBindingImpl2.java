/*
 * Attaches a RecyclerView to the adapter and sticky-header navigator of an
 * ItemAdapterBaseObservable. setViewModel registers the view model on observable slot 0 and sets
 * bit 1; a notice for _all sets the same bit, while notices about single properties are ignored.
 * executeBindings reads both objects from the view model and hands them to the RecyclerView and to
 * addStickyHeaders, so the list is rewired only when the view model is replaced, announced as
 * wholly changed, or fully invalidated.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemAdapterBaseObservable;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration;

public class ReservationListBindingImpl2 extends ReservationListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: the view model, bit 1 requests a full rebind
    private long mDirtyFlags = -1L;

    public ReservationListBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 bound views: index 0 the container, index 1 the RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ReservationListBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.listContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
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
            // 2 is the full-rebind bit; with bit 1 it forms the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReservationChanged((ItemAdapterBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onReservationChanged(ItemAdapterBaseObservable Reservation, int fieldId) {
        // Only _all counts; a change to any single property returns false and leaves the current
        // adapter in place.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ItemAdapterBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemAdapterBaseObservable ViewModel) {
        // Moves the change listener to the new view model, or drops it when null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a change during this pass schedules a
            // new one.
            mDirtyFlags = 0;
        }

        // The view model is read through HeaderAwareObservable, which provides both the adapter
        // and the header navigator.
        final HeaderAwareObservable viewModel = mViewModel;
        HeaderItemDecoration.StickyHeaderAdapter viewModelHeaderNavigator = null;
        ItemAdapter viewModelAdapter = null;

        // Compute values based on status bits
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask test repeats the outer one, so in effect only the null check decides
            // whether the values are read.
            if (((dirtyFlags & 0x3L) != 0) && viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
                viewModelHeaderNavigator = viewModel.getHeaderNavigator();
            }
            // execute binding updates
            this.recyclerView.setAdapter(viewModelAdapter);
            BindingAdapters.addStickyHeaders(this.recyclerView, viewModelHeaderNavigator);
        }
    }
}
