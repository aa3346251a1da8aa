/*
 * Callback the card model uses when a request other than the price summary fails.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces;

public interface CheckoutErrorHandler {
  public void onProfileDataFailure();


}
