/*
 * Binds a multi-choice filter panel: two FrameLayouts named container and emptyContainer, a
 * recycler view and a title. It also has a bindable MultiChoiceFilterViewModel and a
 * FilterListener. A concrete subclass supplies the views and implements both setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterListener;
import com.talbeza.orlandoresort.controller.userinterface.filter.MultiChoiceFilterViewModel;

public abstract class MultiChoiceFilterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final TextView titleText;

    // variables
    @Bindable
    protected MultiChoiceFilterViewModel mViewModel;
    @Bindable
    protected FilterListener mFilterListener;

    /**
     * The two FrameLayout parameters share a type, so swapping them compiles but points container
     * and emptyContainer at each other's views.
     */
    protected MultiChoiceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        , FrameLayout emptyContainer
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable MultiChoiceFilterViewModel viewModel);

    /**
     * Accepts null, like setViewModel.
     */
    public abstract void setFilterListener(@Nullable FilterListener filterListener);

}
