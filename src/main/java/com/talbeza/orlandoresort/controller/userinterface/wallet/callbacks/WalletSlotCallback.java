package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

/**
 * It can be passed wherever an ItemAdapter.Listener is expected. The slot arrives as an int.
 */
public interface WalletSlotCallback extends ItemAdapter.Listener {

    /**
     * Fired when the user chooses a slot.
     *
     * @param slot chosen slot.
     */
    void onSlotSelected(int slot);
}
