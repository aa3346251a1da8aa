package com.talbeza.orlandoresort.controller.userinterface.events;

import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;

/***
 *
 * Implemented by the fragment or activity that handles a selected buy tab item.
 *
 */
public interface BuyTabItemCallback {

    /**
     * Receives the extras product of the buy tab item that was clicked.
     */
    void onBuyTabItemClicked(PersonalizationExtrasProduct extrasProduct);
}
