/*
 * Callbacks to the screen for group validity changes and add-to-order clicks, on top of the
 * item-adapter and shared action callbacks.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;

public interface ModifierGroupListener extends ItemAdapter.Listener, SharedActionListener {
    void onSelectionValid();
    void onSelectionInvalid();
    void onAddToOrderClicked();
}
