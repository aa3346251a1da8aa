/*
 * Receives increment and decrement taps from a single quantity selector item, passing the item
 * that was tapped.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnQuantityItemCallback extends ItemAdapter.Listener {
    void onIncrement(AddOnSelectQuantityItemViewModel item);
    void onDecrement(AddOnSelectQuantityItemViewModel item);
}
