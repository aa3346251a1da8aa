/*
 * Observable toolbar model that owns an item adapter built with the given listener. bindModel
 * appends binding items to that adapter in call order, and the toolbar label is read from the
 * current config on each call.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;

public class CheckoutToolbarModel extends androidx.databinding.BaseObservable {

  private final ItemAdapter dataBoundAdapter;


  public CheckoutToolbarModel(ItemAdapter.Listener itemListener) {
    dataBoundAdapter = new ItemAdapter(itemListener);
  }

  public ItemAdapter getDataBoundAdapter() {
    return dataBoundAdapter;
  }

  public void bindModel(BaseBindingItem model) {
    dataBoundAdapter.addItem(model);
  }

  public String getToolbarLabel() {
    return CartInventoryErrors.getTridionConfig().getMfoCheckoutButtonLabel();
  }


}
