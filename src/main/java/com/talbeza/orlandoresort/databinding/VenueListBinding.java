/*
 * Holds a venue list screen's button, container, empty-state list, toolbar and empty text, and
 * declares three bound objects: a loading model, a venue action listener and a venues view model.
 * The views are fixed in the constructor; the bound objects are set through the abstract setters,
 * each of which accepts null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenuesViewModel;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

public abstract class VenueListBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EmptyStateRecyclerView emptyList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected so subclasses can read the current values while binding; outside code changes them
     * only through the setters.
     */
    @Bindable
    protected LoadingViewModel commonHandler;
    @Bindable
    protected VenueActionListener venueListener;
    @Bindable
    protected VenuesViewModel venueModel;
    /**
     * Declared after the bound fields but assigned in the constructor like the other views, from
     * its last argument.
     */
    @NonNull
    public final TextView emptyText;

    protected VenueListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , FrameLayout container
            , EmptyStateRecyclerView emptylist
            , Toolbar toolbar
            , TextView emptytext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.emptyList = emptylist;
        this.toolbar = toolbar;
        this.emptyText = emptytext;
    }

    public abstract void setCommonHandler(@Nullable LoadingViewModel commonHandler);

    public abstract void setVenueListener(@Nullable VenueActionListener venueListener);

    public abstract void setVenueModel(@Nullable VenuesViewModel venueModel);

}
