/*
 * Callbacks for the checkout choice screen: one for a login tap and one for a guest tap, each
 * given the tapped view.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.view.View;

import com.solranex.core.binding.ItemAdapter;

public interface CheckoutChoiceListener extends ItemAdapter.Listener {
    void onLoginClick(View view);
    void onGuestClick(View view);
}
