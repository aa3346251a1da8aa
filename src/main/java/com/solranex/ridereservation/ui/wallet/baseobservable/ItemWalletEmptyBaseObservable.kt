package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

/**
 * The empty item that show when the current wallet card list is empty (no cards to show)
 */
data class ItemWalletEmptyBaseObservable(
    val emptyWalletTitle: String,
    val emptyWalletDescription: String,
    val walletRideReservationCTA: String,
    val walletLandReservationCTA: String,
    val walletYoyaReservationCTA: String,
    val walletRefreshCTA: String,
    override val id: Any = ItemWalletEmptyBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    /**
     * The default id is the class simple name, so every instance has the same id and stands for
     * one fixed row.
     */
    override val layoutId: Int
        get() = R.layout.item_wallet_empty
}
