/*
 * Single-method callback that a listener implements to be told to continue.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks;

public interface ScanContinueCallback {
    void onContinue();
}
