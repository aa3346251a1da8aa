/*
 * Abstract data-binding base for a list screen. It exposes the root ConstraintLayout and a
 * RecyclerView and holds a SlotsPageObservable view model; ReservationListBindingImpl attaches
 * that model's adapter and sticky-header navigator to the list.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable;

public abstract class ReservationListBinding extends ViewDataBinding {

    protected SlotsPageObservable mViewModel;
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    protected ReservationListBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass implements this to store the model and schedule a rebind.
     */
    public abstract void setViewModel(SlotsPageObservable slotsPageObservable);
}
