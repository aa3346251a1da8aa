/*
 * Abstract data binding for a payment summary with subtotal, discount, fee, tax, total and grand
 * total labels. All six are filled from one PaymentSummaryViewModel, which subclasses bind once
 * setPaymentSummaryViewModel is called.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentSummaryViewModel;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
  public final TextView discountLabel;

  public final TextView feeLabel;

  public final TextView grandTotalLabel;

  public final TextView subtotalLabel;

  public final TextView taxLabel;

  public final TextView totalLabel;

  protected PaymentSummaryViewModel mPaymentSummaryViewModel;

  /**
   * Parameters follow the same alphabetical order as the fields. All six are TextView, so a
   * swapped argument still compiles but shows an amount in the wrong label.
   */
  protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountLabel, TextView feeLabel, TextView grandTotalLabel, TextView subtotalLabel,
      TextView taxLabel, TextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountLabel = discountLabel;
    this.feeLabel = feeLabel;
    this.grandTotalLabel = grandTotalLabel;
    this.subtotalLabel = subtotalLabel;
    this.taxLabel = taxLabel;
    this.totalLabel = totalLabel;
  }

  public abstract void setPaymentSummaryViewModel(
      PaymentSummaryViewModel paymentSummaryViewModel);
}
