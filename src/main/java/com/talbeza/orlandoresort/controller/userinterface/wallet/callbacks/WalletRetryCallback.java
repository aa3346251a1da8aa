package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

/**
 * This interface has a single method, so callers may pass a lambda for retry.
 */
public interface WalletRetryCallback {

    /**
     * Called when a retry action is invoked.
     */
    void onRetry();

}
