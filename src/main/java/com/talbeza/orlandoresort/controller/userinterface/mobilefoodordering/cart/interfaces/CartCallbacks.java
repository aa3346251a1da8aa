/*
 * Combines the three cart listener interfaces and adds a callback for a failed cart update.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces;

public interface CartCallbacks extends CartItemListener, CartStateListener, CartEntriesListener {

    void onCartUpdateFailed();

}
