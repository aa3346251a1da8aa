/*
 * Abstract base for a cart item layout with one button, holding a CartFooterModel and a
 * CartStateListener as bindable values for subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartStateListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartFooterModel;

public abstract class BaseCartItemBinding extends ViewDataBinding {
  @Bindable
  protected CartFooterModel cartModel;

  @Bindable
  protected CartStateListener cartListener;

  @NonNull
  public final Button button;

  /**
   * Only the button is a view reference; the two bindable fields start null and have no setter
   * declared here.
   */
  protected BaseCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
