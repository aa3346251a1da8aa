/*
 * Receiver that PartyMemberFilterItem notifies, passing itself, after each applied increase or
 * decrease.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members;

import com.solranex.core.binding.ItemAdapter;

public interface PartyMemberFilterListener extends ItemAdapter.Listener {

    void onPartyMembersChanged(PartyMemberFilterItem item);

}
