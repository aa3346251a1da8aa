/*
 * Single-method callback invoked when an action is confirmed.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

public interface ShoppingCallback {

    void onActionConfirmed();

}
