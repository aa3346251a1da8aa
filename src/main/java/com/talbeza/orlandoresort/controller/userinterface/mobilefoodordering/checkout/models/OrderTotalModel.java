/*
 * Formats the cart's order total for the checkout total row and notifies the binding when it
 * changes.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnfmdata.data.cart.Cart2;

import java.math.BigDecimal;

public class OrderTotalModel extends BaseBindingItem {
  private String amountText;

  @Override
  public int getLayoutId() {
    return R.layout.mobile_food_ordering_checkout_order_total;
  }

  public String getAmountText() {
    return amountText;
  }

  /**
   * Leaves the previous text when the cart has no total; otherwise cents become units as a float,
   * e.g. 1299 gives 12.99, and are formatted through CurrencyUtils.
   */
  public void updateTotal(Cart2 cart) {
    if (cart.getTotal() == null) {
      return;
    }

    float oldAmount = Integer.valueOf(cart.getTotal().getTotalAmountInCents()).floatValue()/100;
    amountText = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(oldAmount), 2, 2);
    notifyPropertyChanged(1293);
  }
}
