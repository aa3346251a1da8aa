/*
 * Binding for an explore list screen. It exposes an EmptyStateRecyclerView and a bindable list
 * view model, which a concrete subclass sets through setListViewModel; the view itself comes in
 * through that subclass's constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel2;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

public abstract class ExploreListBinding4 extends ViewDataBinding {
    @NonNull
    public final EmptyStateRecyclerView recyclerView;

    // variables
    @Bindable
    protected ExploreListViewModel2 mListViewModel;

    protected ExploreListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyStateRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Accepts null; the subclass decides how a new model reaches the recycler view.
     */
    public abstract void setListViewModel(@Nullable ExploreListViewModel2 listViewModel);

}
