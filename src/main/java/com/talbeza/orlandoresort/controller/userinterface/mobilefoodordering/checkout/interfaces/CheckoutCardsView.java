/*
 * Contract the checkout card screen implements: progress and error display, back navigation,
 * totals refresh and card selection, on top of the cart-entry events it inherits.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartEntriesListener;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;

public interface CheckoutCardsView extends CartEntriesListener {

  void showProgress();

  void showError(String msg);

  void navigateBack();

  void refreshTotals();

  void onCardSelected(PaymentCard card);

}
