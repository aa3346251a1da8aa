/*
 * Holds two bindable variables for a parks filter layout and declares no setters for them. The
 * fields are protected, so only subclasses or code in this package can assign them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParkOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParkOptionListener;

public abstract class IceTicketsParksFilterBinding extends ViewDataBinding {
  /**
   * Typed as ParkOptionListener even though the field name says view model.
   */
  @Bindable
  protected ParkOptionListener mParksFilterViewModel;

  /**
   * Typed as ParkOption even though the field name says callbacks.
   */
  @Bindable
  protected ParkOption mParksFilterCallbacks;

  protected IceTicketsParksFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
