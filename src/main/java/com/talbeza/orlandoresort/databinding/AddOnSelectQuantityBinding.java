/*
 * Binds the add-on quantity selection screen: title, description, quantity and footer texts, an
 * option list and a confirm button, along with two model slots. The static inflate overloads build
 * an instance from the fragment_add_on_select_quantity layout. The one-argument form supplies the
 * default binding component and delegates to the two-argument form.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityCallback;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel;

public abstract class AddOnSelectQuantityBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final Button confirmButton;

  public final TextView descriptionText;

  public final TextView quantityText;

  public final RecyclerView optionList;

  public final TextView footerText;

  protected AddOnSelectQuantityCallback mQuantityViewModel;

  protected AddOnSelectQuantitySkuViewModel mSkuViewModel;

  protected AddOnSelectQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView titleText, Button confirmButton, TextView descriptionText,
      TextView quantityText, RecyclerView optionList, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.quantityText = quantityText;
    this.optionList = optionList;
    this.footerText = footerText;
  }

  public abstract void setQuantityViewModel(AddOnSelectQuantityCallback quantityViewModel);

  public abstract void setSkuViewModel(AddOnSelectQuantitySkuViewModel skuViewModel);

  /**
   * Uses whatever DataBindingUtil currently holds as the default component, which stays null
   * unless one has been set application-wide.
   */
  public static AddOnSelectQuantityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOnSelectQuantityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent. The caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<AddOnSelectQuantityBinding>inflateInternal(inflater, R.layout.fragment_add_on_select_quantity, null, false, component);
  }
}
