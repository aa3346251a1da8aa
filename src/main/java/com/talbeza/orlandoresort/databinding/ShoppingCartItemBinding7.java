/*
 * Keeps the two buttons of a shopping cart footer row and declares the footer item, a content
 * configuration and the cart view callbacks as bindable variables for a subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.FooterItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ShoppingCartItemBinding7 extends ViewDataBinding {
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  /**
   * The footer item supplies the row's data; the cart view receives the button actions once a
   * subclass connects them.
   */
  @Bindable
  protected FooterItem shoppingCartItemViewModel;

  @Bindable
  protected TridionConfig tridionConfig;

  @Bindable
  protected ShoppingCartView shoppingCartCallbacks;

  protected ShoppingCartItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, Button buttonTwo) {
    // Only stores the two buttons after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
  }
}
