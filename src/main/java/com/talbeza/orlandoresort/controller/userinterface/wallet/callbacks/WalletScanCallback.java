/*
 * ItemAdapter listener with one hook, onScanComplete, fired after scanning finishes.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface WalletScanCallback extends ItemAdapter.Listener {

    void onScanComplete();
}
