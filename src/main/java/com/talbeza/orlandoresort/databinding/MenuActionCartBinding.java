/*
 * Abstract data binding for a cart action view: a cart icon over a badge background with a count
 * label, inside a frame layout. A shopping counter view model and a shopping callback are set
 * through abstract setters. The static inflate methods produce an instance from menu_action_cart
 * without a parent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCallback;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCounter;

public abstract class MenuActionCartBinding extends ViewDataBinding {
  public final ImageView badgeBackground;

  public final FrameLayout cartLayout;

  public final TextView countLabel;

  public final ImageView iceCart;

  protected ShoppingCounter mCartViewModel;

  protected ShoppingCallback mCartCallback;

  protected MenuActionCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countLabel, ImageView badgeBackground, FrameLayout cartLayout, ImageView iceCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countLabel = countLabel;
    this.badgeBackground = badgeBackground;
    this.cartLayout = cartLayout;
    this.iceCart = iceCart;
  }

  @Deprecated
  public static MenuActionCartBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent the root gets no parent layout params, and the caller must attach
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_action_cart, null, false, component);
  }

  public static MenuActionCartBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setCartCallback(ShoppingCallback cartCallback);

  public abstract void setCartViewModel(ShoppingCounter cartViewModel);
}
