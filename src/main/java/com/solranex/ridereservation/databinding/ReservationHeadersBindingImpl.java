/*
 * Binds a list layout's recycler view to the adapter and sticky-header navigator read from a list
 * page observable. Setting a new observable, or the observable notifying a change to all
 * properties, sets a dirty bit and requests a rebind. executeBindings then reads both values and
 * applies them together. No single-property change of the observable causes a rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ListPageObservable;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration;

public class ReservationHeadersBindingImpl extends ReservationListBinding2 {

    private static final ViewDataBinding.IncludedLayouts ROOT_VIEW_HOLDER_HINT = null;
    /**
     * No views are looked up by id and no layouts are included; the two slots hold the root layout
     * and the recycler.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        SPARSE_VIEW_IDS = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ReservationHeadersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ROOT_VIEW_HOLDER_HINT, SPARSE_VIEW_IDS));
    }
    private ReservationHeadersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // initialize components
        this.rootLayout.setTag(null);
        this.lotteryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the full-rebind flag inside the 0x3 mask, replacing any bits
                // already set.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    private boolean onChangeReservation(ListPageObservable ReservationModel, int fieldId) {
        // Only a whole-object change is tracked; a notification for a single property returns
        // false and leaves the recycler as it is.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReservation((ListPageObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setReservationViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ListPageObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservationViewModel(ListPageObservable ReservationModel) {
        // Observing the new object in slot 0 lets its later change notifications reach
        // onChangeReservation.
        updateRegistration(0, ReservationModel);
        this.reservationViewModel = ReservationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a notification during binding schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter androidxRecyclerViewRecyclerViewAdapterReservationModelAdapter = null;
        HeaderAwareObservable reservationModel = reservationViewModel;
        HeaderItemDecoration.StickyHeaderAdapter reservationModelHeaderNavigator = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both values are read together because either bit rebinds both; with a null
                // observable both stay null.
                if (reservationModel != null) {
                    // read reservationModel.adapter
                    androidxRecyclerViewRecyclerViewAdapterReservationModelAdapter = reservationModel.getAdapter();
                    // read reservationModel.headerNavigator
                    reservationModelHeaderNavigator = reservationModel.getHeaderNavigator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter, as with a null observable, detaches any adapter from the recycler.
            // The navigator, possibly null, is passed to addStickyHeaders after the adapter is
            // set.
            this.lotteryList.setAdapter(androidxRecyclerViewRecyclerViewAdapterReservationModelAdapter);
            BindingAdapters.addStickyHeaders(this.lotteryList, reservationModelHeaderNavigator);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reservationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
