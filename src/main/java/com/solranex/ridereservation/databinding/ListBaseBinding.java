package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.SpacedSlotsItem;

/**
 * Binding of the slot grid row: a list of the slots.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected SpacedSlotsItem mViewModel;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SpacedSlotsItem viewModel);
}
