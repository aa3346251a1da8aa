/*
 * Supplies the checkout footer's binding layout and its cancel, place-order and terms texts. All
 * of them are read from one TridionConfig fetched when the model is created, so later config
 * changes do not reach an existing instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

public class CheckoutFooterModel extends BaseBindingItem {

  TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

  @Override
  public int getLayoutId() {
    return R.layout.mobile_food_ordering_checkout_footer;
  }

  public String getCancelOrderLabel() {
    return tridionConfig.getMfoCheckoutCancelOrderLabel();
  }

  public String getPlaceOrderLabel() {
    return tridionConfig.getMfoCheckoutPlaceOrderLabel();
  }

  public String getTermsUrl() {
    return tridionConfig.getMfoCheckoutTermsUrl();
  }

  public String getTermsCopy() {
    return tridionConfig.getMfoCheckoutTermsCopy();
  }
}
