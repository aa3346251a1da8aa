package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartEntriesListener;

/**
 * Listener for Order Status Page Actions.
 */
public interface OrderStatusListener extends CartEntriesListener {
  /**
   * Used to reload the status for this order.
   */
  void reload();
}
