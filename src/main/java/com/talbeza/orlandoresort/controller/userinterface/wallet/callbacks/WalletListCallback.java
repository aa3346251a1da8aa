package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.CardItemViewModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * Handle user initiated list interface events during wallet manipulation.
 */
public interface WalletListCallback extends ItemAdapter.Listener {

    /**
     * Called to load the initial state of the view.
     */
    void onLoad();

    /**
     * Called when the user modifies the text entered into the filter box.
     *
     * @param text in box.
     */
    void onTextEntered(String text);

    /**
     * Called when the user has picked an item.
     *
     * @param viewModel to operate on.
     */
    void onItemSelected(CardItemViewModel viewModel);

}
