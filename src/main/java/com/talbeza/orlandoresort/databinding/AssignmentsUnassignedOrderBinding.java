/*
 * Binds one unassigned-order list item: it keeps the item's icon view and a bindable item view
 * model, with the view supplied by a concrete subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsUnassignedOrderItemViewModel;

public abstract class AssignmentsUnassignedOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    // variables
    @Bindable
    protected AssignmentsUnassignedOrderItemViewModel mViewModel;

    /**
     * The base constructor runs first with the root view; the icon is then stored and must be
     * non-null.
     */
    protected AssignmentsUnassignedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
