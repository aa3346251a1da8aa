/*
 * Declares the references a binding for this layout exposes, a root ConstraintLayout and a
 * RecyclerView, plus a protected ListPageObservable field. setReservationViewModel is abstract, so
 * storing the value and applying it to the views is left to a concrete subclass.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.ListPageObservable;

public abstract class ReservationListBinding2 extends ViewDataBinding {

    protected ListPageObservable reservationViewModel;

    public final ConstraintLayout rootLayout;
    public final RecyclerView lotteryList;

    protected ReservationListBinding2(
            Object bindingComponent
            , View root
            , int localFieldId
            , ConstraintLayout rootLayout
            , RecyclerView lotteryList
    ) {
        super(bindingComponent, root, localFieldId);
        this.rootLayout = rootLayout;
        this.lotteryList = lotteryList;
    }

    public abstract void setReservationViewModel(ListPageObservable reservationViewModel);
}
