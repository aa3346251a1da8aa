/*
 * Abstract data binding for a shopping list screen with count and title labels. It holds a list
 * listener, a list view model and a loading view model, which subclasses bind through the abstract
 * setters. The static inflate methods inflate fragment_shopping_list into an optional parent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListViewModel;

public abstract class FragmentShoppingListBinding extends ViewDataBinding {
  public final TextView countLabel;

  public final TextView titleLabel;

  protected ShoppingListListener mItemCallback;

  protected ShoppingListViewModel mListViewModel;

  protected LoadingViewModel mCommonCallback;

  protected FragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countLabel = countLabel;
    this.titleLabel = titleLabel;
  }

  @Deprecated
  public static FragmentShoppingListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Unlike the other inflate helpers in these bindings, this one takes a parent and
    // attachToRoot. A fragment can pass its container with false to get correct layout params
    // without attaching the view twice.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }

  public static FragmentShoppingListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the binding component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemCallback(ShoppingListListener itemCallback);

  public abstract void setListViewModel(ShoppingListViewModel listViewModel);

  public abstract void setCommonCallback(LoadingViewModel commonCallback);
}
