/*
 * Abstract data binding base for a cart item layout with three bound variables: a header item, the
 * shopping cart view and a TridionConfig. It declares no view fields, only these protected
 * variables and a constructor that forwards to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class CartItemBinding extends ViewDataBinding {
  protected HeaderItem cartItemViewModel;

  protected ShoppingCartView cartViewModel;

  protected TridionConfig tridionConfig;

  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
