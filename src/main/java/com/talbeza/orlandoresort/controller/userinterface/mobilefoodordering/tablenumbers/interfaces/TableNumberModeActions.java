/*
 * Declares click callbacks for the pickup, table delivery and table number input choices.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces;

public interface TableNumberModeActions {
  void onPickupClicked();

  void onTableDeliveryClicked();

  void onInputTableNumberClicked();
}
