/*
 * Declares a filter header model as the one bindable variable for a filter options layout, with no
 * view references; a subclass binds it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.FilterHeaderViewModel;

public abstract class IceTicketsFilterOptionsBinding extends ViewDataBinding {
  @Bindable
  protected FilterHeaderViewModel filterCallbacks;

  protected IceTicketsFilterOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the root and the observable slot count are passed on.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
