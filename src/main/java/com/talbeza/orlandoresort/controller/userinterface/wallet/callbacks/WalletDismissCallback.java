/*
 * Single no-argument callback, invoked when a wallet view is dismissed.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

public interface WalletDismissCallback {

    void onDismiss();

}
