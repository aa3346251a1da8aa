/*
 * Callback pair for a scan flow: onSuccess passes a TransactionIdViewModel, and onClose carries no
 * data.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel;

public interface ScanEntitlementCallbacks {
    void onSuccess(TransactionIdViewModel viewModel);

    void onClose();
}
