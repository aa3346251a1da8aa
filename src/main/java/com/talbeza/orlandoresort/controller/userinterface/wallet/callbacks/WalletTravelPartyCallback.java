/*
 * ItemAdapter listener for travel party changes; adding and removing a member each pass that
 * member's EntitlementViewModel.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.solranex.core.binding.ItemAdapter;

public interface WalletTravelPartyCallback extends ItemAdapter.Listener {

    void onPartyMemberAdded(EntitlementViewModel entitlementViewModel);

    void onPartyMemberRemoved(EntitlementViewModel entitlementViewModel);
}
