package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback;

import com.solranex.core.binding.ItemAdapter;

/**
 * Actions of the assign-success screen. Because it extends ItemAdapter.Listener, it is accepted
 * wherever that listener type is.
 */
public interface ScanFinishedCallback extends ItemAdapter.Listener {
    /**
     * Callback for when the user wants to scan more entitlements
     */
    void onScanMore();

    /**
     * Callback for when the user has finished scanning
     */
    void onFinishedScanning();
}
