/*
 * Single no-argument callback, invoked when a wallet action is triggered.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

public interface WalletActionCallback {

    void onAction();

}
