/*
 * A bindable list item that renders the customer-service view, supplying its layout id and the
 * customer-service text from the shared config.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

public class CustomerServiceModel extends BaseBindingItem {

  //Used for fetching Strings from Tridion.
  private TridionConfig config = CartInventoryErrors.getTridionConfig();

  @Override public int getLayoutId() {
    return R.layout.mobile_food_ordering_status_customer_service_view;
  }

  /**
   * Returns information regarding customer service.
   * @return customer service info
   */
  public String getCustomerServiceText(){
    // Read from config on each call, so the text always matches the config at the moment of
    // binding.
    return config.getMfoStatusCustomerServiceText();
  }


}
