/*
 * Abstract data binding for a quantity-selection screen. It exposes the layout's RecyclerView and
 * holds a quantity change listener and a view model, which subclasses receive through the two
 * abstract setters and bind into the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityChangeListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityViewModel;

public abstract class AddOnSelectQuantityBinding3 extends ViewDataBinding {
  public final RecyclerView list;

  protected AddOnQuantityChangeListener mQuantityCallback;

  protected AddOnSelectQuantityViewModel mQuantityViewModel;

  protected AddOnSelectQuantityBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    // The local field count tells ViewDataBinding how many observable variables the subclass will
    // watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setQuantityCallback(AddOnQuantityChangeListener quantityCallback);

  public abstract void setQuantityViewModel(AddOnSelectQuantityViewModel quantityViewModel);
}
