/*
 * Abstract base for the reservation list screen: it holds the container and RecyclerView and the
 * ItemAdapterBaseObservable that supplies the list's adapter, and every subclass must implement
 * setViewModel.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemAdapterBaseObservable;

public abstract class ReservationListBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set by the subclass's setViewModel and read in its executeBindings to obtain the adapter and
     * header navigator.
     */
    protected ItemAdapterBaseObservable mViewModel;

    protected ReservationListBinding4(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ConstraintLayout listContainer
            , @NonNull RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ItemAdapterBaseObservable ViewModel);
}
