package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * This passes the network TravelPartyMemberTicketsItem itself. It can be passed wherever an
 * ItemAdapter.Listener is expected.
 */
public interface WalletTicketSelectCallback extends ItemAdapter.Listener {

    /**
     * Called when a ticket is selected
     *
     * @param ticket selected ticket
     */
    void onTicketSelected(TravelPartyMemberTicketsItem ticket);

}
