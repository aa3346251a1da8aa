/*
 * Abstract data binding for a shopping list header that exposes no views of its own. It holds a
 * list listener and a header view model, which subclasses or this package assign, as no setters
 * are declared here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListHeaderViewModel;

public abstract class ShoppingListHeaderBinding extends ViewDataBinding {
  protected ShoppingListListener mItemCallback;

  protected ShoppingListHeaderViewModel mHeaderViewModel;

  protected ShoppingListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
