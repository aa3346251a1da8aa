package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;

/**
 * The product details screen's model: the ticket shown, and whether its wheelchair accessibility
 * row is shown. Its listener opens the ticket's full details.
 */
public class EntitlementModel extends BaseObservable {

    public interface EntitlementModelListener {
        void onEntitlementClicked(WalletEntitlementModel entitlementModel);
    }

    private final WalletEntitlementModel walletEntitlementModel;

    public EntitlementModel(WalletEntitlementModel walletEntitlementModel) {
        this.walletEntitlementModel = walletEntitlementModel;
    }

    public WalletEntitlementModel getWalletEntitlementModel() {
        return walletEntitlementModel;
    }

    public boolean isAdaAccessible() {
        return walletEntitlementModel != null && walletEntitlementModel.isAdaAccessible();
    }
}
