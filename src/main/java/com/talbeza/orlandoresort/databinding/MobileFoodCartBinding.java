/*
 * Abstract binding base for a cart list screen. It keeps the RecyclerView, Toolbar and empty-text
 * view handed in by a subclass. It declares setCartModel and setCommonViewModel, through which an
 * implementation receives a CartDataBinder and a LoadingViewModel. Protected fields for both
 * values are available to subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartDataBinder;

public abstract class MobileFoodCartBinding extends ViewDataBinding {
  protected LoadingViewModel mCommonViewModel;

  protected CartDataBinder mCartModel;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView emptyText;

  /**
   * The views are passed in by the subclass and stay final for the binding's lifetime.
   */
  protected MobileFoodCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  public abstract void setCartModel(CartDataBinder cartModel);

  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);
}
