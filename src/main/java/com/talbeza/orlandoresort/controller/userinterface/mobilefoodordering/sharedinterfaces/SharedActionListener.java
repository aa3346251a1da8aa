/*
 * Extends the item adapter listener with one no-argument callback for action clicks.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces;

import com.solranex.core.binding.ItemAdapter;

public interface SharedActionListener  extends ItemAdapter.Listener {
    void onActionClicked();
}
