package com.solranex.ridereservation.ui.wallet.enums

import com.solranex.ridereservation.ui.wallet.models.WalletCardsList

/**
 * Representations of the wallet screen state.
 */
sealed class WalletState {
    /*
    Empty wallet
     */
    object Empty : WalletState()

    /*
    Loading in progress
     */
    object Loading : WalletState()

    /*
    Wallet loading failed
     */
    data class FilledNetworkFailed(val walletCards: WalletCardsList) : WalletState()

    /*
    Wallet loaded successfully
     */
    data class FilledNetworkSuccess(val walletCards: WalletCardsList) : WalletState()
}
