package com.talbeza.orlandoresort.controller.userinterface.events;

import com.solranex.core.binding.ItemAdapter;

/**
 * Click listener for the {@link BuyTabItemViewModel}
 *
 */
public interface BuyTabItemListener extends ItemAdapter.Listener {
    /**
     * Implementers receive the view model of the clicked buy tab item.
     */
    void onBuyTabItemClick(BuyTabItemViewModel viewModel);
}
