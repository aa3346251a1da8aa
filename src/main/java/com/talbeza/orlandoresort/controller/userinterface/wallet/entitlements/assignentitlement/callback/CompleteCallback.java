/*
 * Single no-argument callback for signalling that a step is complete.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback;

public interface CompleteCallback {
    void onComplete();
}
