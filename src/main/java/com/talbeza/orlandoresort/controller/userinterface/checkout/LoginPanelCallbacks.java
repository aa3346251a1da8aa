/*
 * Implementers attach or detach an order confirmation view model on the checkout login panel and
 * show or hide that panel.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;

/**
 * Callbacks for controlling the checkout login panel.
 */
public interface LoginPanelCallbacks {
    void bindLogin(OrderConfirmationViewModel orderConfirmationViewModel);
    void unbindLogin(OrderConfirmationViewModel orderConfirmationViewModel);
    void hideLogin();
    void showLogin();
}
