package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * This receives the network ticket item to remove. It is also usable wherever an
 * ItemAdapter.Listener is expected.
 */
public interface WalletTicketCallback extends ItemAdapter.Listener {

    /**
     * Called when a ticket has been selected to be removed.
     *
     * @param ticket to remove
     */
    void onTicketRemoved(TravelPartyMemberTicketsItem ticket);

}
