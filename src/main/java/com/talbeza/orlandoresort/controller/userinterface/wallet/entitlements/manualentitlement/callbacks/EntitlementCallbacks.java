/*
 * Extends the adapter listener with a callback that receives the entry field whose value changed,
 * so one listener object serves both roles.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.callbacks;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.EntryFieldViewModel;
import com.solranex.core.binding.ItemAdapter;

public interface EntitlementCallbacks extends ItemAdapter.Listener {

    void onFieldChanged(EntryFieldViewModel field);
}
