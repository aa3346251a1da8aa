/*
 * Binds the shopping cart screen: an action button, an empty-state text and a cart RecyclerView.
 * It has four bindable inputs, each set through an abstract setter: a ShoppingCartView, a
 * ShoppingCartViewModel, a LoadingViewModel and a TridionConfig. The one-argument inflate forwards
 * to the deprecated overload with the default component. That overload inflates
 * fragment_shopping_cart with no parent and returns the typed binding, on which callers then set
 * the inputs.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ShoppingCartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView cartList;

  @Bindable
  protected ShoppingCartView cartItemHandler;

  @Bindable
  protected ShoppingCartViewModel cartHandler;

  @Bindable
  protected LoadingViewModel commonHandler;

  @Bindable
  protected TridionConfig tridionConfig;

  protected ShoppingCartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView emptyText, RecyclerView cartList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyText = emptyText;
    this.cartList = cartList;
  }

  public abstract void setCartItemHandler(@Nullable ShoppingCartView cartItemHandler);

  public abstract void setCartHandler(@Nullable ShoppingCartViewModel cartHandler);

  public abstract void setCommonHandler(@Nullable LoadingViewModel commonHandler);

  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

  /**
   * Takes no parent, so the inflated root gets no layout params from a container. The code that
   * adds the view decides them.
   */
  @NonNull
  public static ShoppingCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is detached on return. Layout attributes
    // on its root element are not turned into layout params here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }
}
