/*
 * Adapter listener told about one cart item whose model changed; CartCallbacks joins it with the
 * other cart listeners.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartItemModel;
import com.solranex.core.binding.ItemAdapter;

public interface CartItemListener extends ItemAdapter.Listener {

    void onItemUpdated(CartItemModel item);

}
