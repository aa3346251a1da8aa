/*
 * Declares the views of a list screen (an app bar, a toolbar, a coordinator layout, a
 * RecyclerView, a button and an empty-state text). It also declares three bindable variables: a
 * venue items model, a listener and a loading view model. A concrete subclass supplies the views
 * in constructor order and implements the three abstract setters, one per variable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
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
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemsModel;

public abstract class VenueItemsListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView emptyText;
    // variables
    @Bindable
    protected VenueItemsModel venueItemsModel;
    @Bindable
    protected VenueItemsListener venueItemsCallbacks;
    /**
     * Named commonCallbacks but typed LoadingViewModel; setCommonCallbacks takes the same type.
     */
    @Bindable
    protected LoadingViewModel commonCallbacks;

    /**
     * The views must follow this order. Swapping arguments of the same type still compiles but
     * binds the wrong view, so the subclass call must match parameter for parameter.
     */
    protected VenueItemsListBinding(final Object bindingComponent,
                                    final View root,
                                    final int localFieldCount,
                                    final AppBarLayout appBarLayout,
                                    final CoordinatorLayout coordinatorLayout,
                                    final Button button,
                                    final RecyclerView recyclerView,
                                    final Toolbar toolbar,
                                    final TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * Each setter accepts null, and how a missing model or listener shows in the list is left to
     * the subclass.
     */
    public abstract void setVenueItemsModel(@Nullable VenueItemsModel venueItemsModel);
    public abstract void setVenueItemsCallbacks(@Nullable VenueItemsListener venueItemsCallbacks);
    public abstract void setCommonCallbacks(@Nullable LoadingViewModel commonCallbacks);
}
