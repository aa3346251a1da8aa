/*
 * Abstract binding base for a layout holding one RecyclerView. It exposes that view, keeps the
 * list view model in a protected field and leaves setListViewModel to a subclass that stores and
 * binds the model.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.PlaceholderObservable;

public abstract class ReservationRecyclerBinding extends ViewDataBinding {
    protected PlaceholderObservable listViewModel;
    public final RecyclerView recyclerView;

    protected ReservationRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView2) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView2;
    }

    public abstract void setListViewModel(PlaceholderObservable listViewModel2);
}
