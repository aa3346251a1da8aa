/*
 * ItemAdapter listener that gets the chosen WalletTravelPartyMember, or a close event when no
 * member is picked.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.solranex.core.binding.ItemAdapter;

public interface WalletTravelPartyMemberCallback extends ItemAdapter.Listener {

    void onMemberChosen(WalletTravelPartyMember member);

    void onClose();
}
