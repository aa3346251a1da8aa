/*
 * Exposes a summary state and a section view model through read-only getters for data binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;

public class WalletSectionViewModel extends BaseObservable {

    private WalletSummaryState summary;
    private WalletViewModel section;

    public WalletViewModel getSection() {
        return section;
    }

    public WalletSummaryState getSummary() {
        return summary;
    }

}
