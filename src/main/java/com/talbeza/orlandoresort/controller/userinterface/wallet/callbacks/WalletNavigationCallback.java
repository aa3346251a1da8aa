package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

/**
 * Handle user initiated navigation events during wallet manipulation.
 */
public interface WalletNavigationCallback extends ItemAdapter.Listener {

    /**
     * Neither event takes arguments, so the implementer must hold any state it needs.
     */
    void onContinue();

    void onCancelled();
}
