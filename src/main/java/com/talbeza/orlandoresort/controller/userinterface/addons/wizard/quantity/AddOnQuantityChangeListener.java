package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import com.solranex.core.binding.ItemAdapter;

/**
 * Notified when the selected quantities of an {@link AddOnSelectQuantityViewModel} change.
 */
public interface AddOnQuantityChangeListener extends ItemAdapter.Listener {
    /**
     * Called after each accepted increment or decrement, with the changed view model.
     */
    void onQuantitiesChanged (AddOnSelectQuantityViewModel me);
}
