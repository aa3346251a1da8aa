/*
 * Holds the two variables of a mobile food order status layout, a CustomerServiceModel and an
 * OrderStatusListener, for subclasses to bind. It declares no views of its own.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.CustomerServiceModel;

public abstract class MobileOrderStatusBinding extends ViewDataBinding {
  protected CustomerServiceModel mStatusModel;

  protected OrderStatusListener mStatusHandler;

  /**
   * Passes the framework arguments straight to ViewDataBinding.
   */
  protected MobileOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
