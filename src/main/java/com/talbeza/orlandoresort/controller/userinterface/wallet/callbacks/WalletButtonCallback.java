/*
 * ItemAdapter listener with onStart and onFinish hooks for wallet button events.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

/**
 * Handles user initiated button events.
 */
public interface WalletButtonCallback extends ItemAdapter.Listener {

    void onStart();

    void onFinish();

}
