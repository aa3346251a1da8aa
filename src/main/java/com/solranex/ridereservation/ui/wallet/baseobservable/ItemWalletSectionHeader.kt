package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

/**
 * The default id is the class simple name, so two headers in one list would share an id.
 */
data class ItemWalletSectionHeader(
    val title: String,
    override val id: Any = ItemWalletSectionHeader::class.java.simpleName
) : IdentifiableBindingItem() {
    override val layoutId: Int
        get() = R.layout.item_wallet_section_header
}
