package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletGuestCallback;

/**
 * Abstract base implementing {@link WalletGuestCallback}.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AbstractWalletQrCallbackFragment implements WalletGuestCallback {

}
