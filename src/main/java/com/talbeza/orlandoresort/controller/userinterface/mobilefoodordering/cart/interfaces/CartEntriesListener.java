/*
 * Adapter listener for cart-wide changes: the cart being emptied, or its set of entries changing.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces;

import com.solranex.core.binding.ItemAdapter;

public interface CartEntriesListener extends ItemAdapter.Listener {

    void onCartEmptied();

    void onEntriesChanged();

}
