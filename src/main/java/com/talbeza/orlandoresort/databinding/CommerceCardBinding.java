/*
 * Abstract base for a shopping list commerce card made of a banner, a ribbon and a RecyclerView,
 * with two bindable values both drawn from ShoppingListCommerceCardViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel;
import com.talbeza.orlandoresort.view.layout.BannerLinearLayout;
import com.talbeza.orlandoresort.view.layout.RibbonLinearLayout;

public abstract class CommerceCardBinding extends ViewDataBinding {
  @NonNull
  public final BannerLinearLayout bannerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RibbonLinearLayout ribbonLayout;

  /**
   * viewModel holds the nested action callback type, while presenter holds the view model itself,
   * so keep the two apart when assigning them.
   */
  @Bindable
  protected ShoppingListCommerceCardViewModel.CommerceCardActionCallback viewModel;

  @Bindable
  protected ShoppingListCommerceCardViewModel presenter;

  /**
   * A subclass must pass the views in this order: banner, then recycler, then ribbon.
   */
  protected CommerceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLinearLayout bannerLayout, RecyclerView recyclerView, RibbonLinearLayout ribbonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.recyclerView = recyclerView;
    this.ribbonLayout = ribbonLayout;
  }
}
