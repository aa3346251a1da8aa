/*
 * Adapter listener for overall cart status: an error occurred, or the cart was refreshed.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces;

import com.solranex.core.binding.ItemAdapter;

public interface CartStateListener extends ItemAdapter.Listener {

    void onCartError();

    void onCartRefreshed();

}
