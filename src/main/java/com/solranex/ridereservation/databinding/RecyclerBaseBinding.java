package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.PlaceholderObservable;

/**
 * Binding of the reservation result page: a list of the page's items.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected PlaceholderObservable mData;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setData(PlaceholderObservable data);
}
