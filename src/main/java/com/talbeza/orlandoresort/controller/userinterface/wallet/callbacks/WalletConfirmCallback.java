/*
 * Single no-argument callback, invoked when the user confirms a wallet prompt.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

public interface WalletConfirmCallback {

    void onConfirm();
}
