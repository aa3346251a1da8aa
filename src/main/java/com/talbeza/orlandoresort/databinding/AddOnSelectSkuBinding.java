/*
 * Abstract data-binding holder for a layout with a row container and a quantity text view. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * keeps both views in final fields. The item view model and the selection listener sit in
 * protected fields for subclasses, because this class declares no setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener;

public abstract class AddOnSelectSkuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout skuLayout;

  @NonNull
  public final TextView skuQuantityText;

  protected AddOnSelectSkuItemViewModel mSkuItemViewModel;

  /**
   * Typed as the AddOnSkuSelectionListener callback, despite the Model suffix.
   */
  protected AddOnSkuSelectionListener mSkuModel;

  protected AddOnSelectSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout skuLayout, TextView skuQuantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skuLayout = skuLayout;
    this.skuQuantityText = skuQuantityText;
  }
}
