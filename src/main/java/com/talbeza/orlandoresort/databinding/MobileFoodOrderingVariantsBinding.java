/*
 * Binds a mobile food ordering variants screen: typed references to its app bar, coordinator,
 * toolbar, title and recycler view. It has three bindable inputs: a shared loading model, a
 * variants view model and a variants listener. A concrete subclass passes the views in and
 * implements the three setters, each of which accepts null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel;

public abstract class MobileFoodOrderingVariantsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    // variables
    @Bindable
    protected LoadingViewModel mViewModel;
    /**
     * Null until setVariantsListener is called on a subclass.
     */
    @Bindable
    protected VariantsListener mVariantsListener;
    @Bindable
    protected MobileFoodOrderingVariantsViewModel mVariantsModel;

    /**
     * Each view goes to the field of the same name once ViewDataBinding has recorded the root view
     * and the local field count.
     */
    protected MobileFoodOrderingVariantsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    /**
     * Typed as LoadingViewModel, the same type CheckoutLoginBinding uses for its common model.
     */
    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

    public abstract void setVariantsModel(@Nullable MobileFoodOrderingVariantsViewModel variantsModel);

    public abstract void setVariantsListener(@Nullable VariantsListener variantsListener);

}
