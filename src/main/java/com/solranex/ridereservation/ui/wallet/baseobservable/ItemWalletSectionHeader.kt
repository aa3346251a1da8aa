/*
 * A titled section header list item; its default id is the class's simple name, shared by every
 * header built without one.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemWalletSectionHeader(
    val title: String,
    private val id: Any = ItemWalletSectionHeader::class.java.simpleName
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_wallet_section_header
}
