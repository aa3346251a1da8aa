package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;

/**
 * Abstract base implementing {@link WalletTravelPartyMemberCallback}.
 */
public abstract class AbstractWalletCallbackFragment implements WalletTravelPartyMemberCallback {
}
