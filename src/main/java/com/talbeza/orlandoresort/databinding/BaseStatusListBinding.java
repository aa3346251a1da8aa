/*
 * Abstract base for an order status list layout, holding one OrderItemsModel as its bindable value
 * and no view references.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsModel;

public abstract class BaseStatusListBinding extends ViewDataBinding {
  @Bindable
  protected OrderItemsModel statusModel;

  /**
   * statusModel stays null until a subclass assigns it.
   */
  protected BaseStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
