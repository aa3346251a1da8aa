/*
 * Callbacks for checkout user actions. The three selection methods pass the spinner's AdapterView
 * and the chosen row position, and the others carry no data.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.widget.AdapterView;

public interface CheckoutListener {

    void onAddAddressClicked();

    void onAddCardClicked();

    void onBillingAddressSelected(AdapterView<?> parent, int position);

    void onShippingAddressSelected(AdapterView<?> parent, int position);

    void onSubmitPayment();

    void onCardTypeSelected(AdapterView<?> parent, int position);

    void onScanCard();

    void onEditPricing();
}
