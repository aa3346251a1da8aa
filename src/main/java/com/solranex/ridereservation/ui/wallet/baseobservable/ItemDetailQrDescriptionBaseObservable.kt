/*
 * Carries a QR description message as a binding item with its own layout.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailQrDescriptionBaseObservable(
    val qrDescriptionMessage: String,
    private val id: String = ItemDetailQrDescriptionBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    /**
     * Returns the class simple name unless an explicit id was passed.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_rr_qr_description_laytout
}
