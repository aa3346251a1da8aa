/*
 * A list item showing a network error message with retry text; every instance built with the
 * default id shares the class's simple name as its identity.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R
import com.solranex.ridereservation.ui.wallet.interfaces.WalletItem

data class ItemWalletNetworkError(
    val errorMessage: String,
    val ctaText: String,
    private val id: Any = ItemWalletNetworkError::class.java.simpleName
) : IdentifiableBindingItem(), WalletItem {
    override fun getId(): Any = id


    override fun getLayoutId(): Int = R.layout.item_wallet_network_error
}
