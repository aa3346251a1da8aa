/*
 * ItemAdapter listener for stepping through a wallet flow forward or back.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface WalletStepCallback extends ItemAdapter.Listener {

    void onNext();

    void onBack();
}
