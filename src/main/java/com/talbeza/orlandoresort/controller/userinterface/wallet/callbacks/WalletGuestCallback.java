package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitEditViewModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * It can be passed wherever an ItemAdapter.Listener is expected. Selection hands over the whole
 * SpendingLimitEditViewModel.
 */
public interface WalletGuestCallback extends ItemAdapter.Listener {
    /**
     * Called when a guest is chosen by the user.
     *
     * @param viewModel viewmodel.
     */
    void onGuestSelected(SpendingLimitEditViewModel viewModel);
}
