/*
 * Receives list choices, either an existing party member passed as its item or the option to add a
 * new guest, and also serves as the item adapter's listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectTravelPartyNameItem;
import com.solranex.core.binding.ItemAdapter;

public interface PartyMemberSelectionCallback extends ItemAdapter.Listener {
    void onMemberSelected(SelectTravelPartyNameItem travelPartyMember);

    void onNewGuestSelected();
}
