/*
 * Increase and decrease tap callbacks for a guest-count row; PartyMemberFilterItem implements them
 * and passes the implementation to its ItemAdapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members;

import com.solranex.core.binding.ItemAdapter;

public interface PartyMemberFilterViewModel extends ItemAdapter.Listener {

    void onIncreaseClicked(PartyMemberFilterCallbacks item);

    void onDecreaseClicked(PartyMemberFilterCallbacks item);

}
