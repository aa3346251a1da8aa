/*
 * Holds the confirm button and the two variables of a checkout footer layout, namely a
 * CheckoutCardsView handler and a CheckoutFooterModel, for subclasses that bind them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutFooterModel;

public abstract class CheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  protected CheckoutCardsView mCheckoutHandler;

  protected CheckoutFooterModel mCheckoutModel;

  /**
   * Stores the confirm button passed in; the observable slots are sized by _localFieldCount in the
   * base class.
   */
  protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
