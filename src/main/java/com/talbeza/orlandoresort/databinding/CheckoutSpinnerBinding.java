/*
 * Abstract data binding base for a layout with a spinner, a label and an icon, plus two bound
 * variables: a checkout callbacks object and a checkout cards model. The constructor fixes the
 * public final view references once. The variables are protected, so subclasses can set and read
 * them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;

public abstract class CheckoutSpinnerBinding extends ViewDataBinding {
  public final NDSpinner spinnerOptions;

  public final TextView tvLabel;

  public final ImageView ivIcon;

  protected CheckoutCardsView checkoutCallbacks;

  protected CheckoutCardsModel checkoutModel;

  protected CheckoutSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NDSpinner spinnerOptions, TextView tvLabel, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerOptions = spinnerOptions;
    this.tvLabel = tvLabel;
    this.ivIcon = ivIcon;
  }
}
