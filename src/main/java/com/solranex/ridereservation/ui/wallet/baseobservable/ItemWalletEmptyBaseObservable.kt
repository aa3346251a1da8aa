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
    private val id: Any = ItemWalletEmptyBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    /**
     * The default id is the class simple name, so every instance has the same id and stands for
     * one fixed row.
     */
    override fun getLayoutId(): Int = R.layout.item_wallet_empty
}
