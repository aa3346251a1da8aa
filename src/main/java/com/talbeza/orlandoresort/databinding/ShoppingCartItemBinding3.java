/*
 * Abstract data-binding holder for a row with a radio button, a price and a title, and three slots
 * for subclasses: a DeliveryMethodItem, a ShoppingCartView and a TridionConfig. The constructor
 * forwards to ViewDataBinding and stores the three views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.DeliveryMethodItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ShoppingCartItemBinding3 extends ViewDataBinding {
  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  protected DeliveryMethodItem mCartItemViewModel;

  protected ShoppingCartView mCartViewModel;

  protected TridionConfig mTridionConfig;

  /**
   * Takes price, radio button, then title, which differs from the field order.
   */
  protected ShoppingCartItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, RadioButton selectRadio, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.selectRadio = selectRadio;
    this.titleText = titleText;
  }
}
