/*
 * Binding for a venue item row with no view fields and one VenueItemModel variable. This class
 * declares no setter for it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel;

public abstract class VenueItemBinding3 extends ViewDataBinding {

    @Bindable
    protected VenueItemModel mModel;

    protected VenueItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
