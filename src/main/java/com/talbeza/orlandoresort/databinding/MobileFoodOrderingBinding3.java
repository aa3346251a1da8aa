/*
 * Abstract binding with a retry button, an item RecyclerView, a Toolbar, an AppBarLayout and a
 * title TextView. It has three variables: a LoadingViewModel named commonViewModel, an
 * ItemViewModel and an AddToOrderListener, each set through its own abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.interfaces.AddToOrderListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.models.ItemViewModel;

/**
 * An abstract binding class.
 */
public abstract class MobileFoodOrderingBinding3 extends ViewDataBinding {
    // variables
    protected LoadingViewModel commonViewModel;
    protected ItemViewModel itemModel;
    protected AddToOrderListener itemListener;

    // views with ids)
    @NonNull
    public final Button retryButton;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView title;

    /**
     * Stores the five views as given; localFieldCount is forwarded to ViewDataBinding.
     */
    protected MobileFoodOrderingBinding3(Object bindingComponent, View root, int localFieldCount
        , Button retryButton
        , RecyclerView itemList
        , Toolbar toolbar
        , AppBarLayout appBar
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.retryButton = retryButton;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.title = title;
    }

    /**
     * Each setter accepts null. Loading state, item data and the add-to-order listener are
     * separate variables, so one can change without resetting the others.
     */
    public abstract void setCommonViewModel(@Nullable LoadingViewModel CommonViewModel);

    public abstract void setItemModel(@Nullable ItemViewModel ItemModel);

    public abstract void setItemListener(@Nullable AddToOrderListener ItemListener);

}
