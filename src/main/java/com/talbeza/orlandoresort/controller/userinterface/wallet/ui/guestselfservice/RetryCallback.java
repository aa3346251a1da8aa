package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

/**
 * Single-method callback invoked on retry; implementers choose what to repeat.
 */
public interface RetryCallback {

    void onRetry();
}
