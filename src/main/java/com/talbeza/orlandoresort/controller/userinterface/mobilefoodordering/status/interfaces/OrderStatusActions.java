/*
 * Callbacks for the order status screen's cancel, pickup and customer-service actions, usable as
 * an ItemAdapter listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces;

import com.solranex.core.binding.ItemAdapter;

public interface OrderStatusActions extends ItemAdapter.Listener {
  void onCancelClicked();
  void onPickupClicked();
  void onCallCustomerService();
}
