/*
 * Pairs a nullable QR code string with a non-null confirmation number for the QR details layout.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailsQrImageAndConfirmationBaseObservable(
    val rrReservationDetailsQrCode: String?,
    val rrReservationConfirmationNumber: String,
    private val id: String = ItemDetailsQrImageAndConfirmationBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    /**
     * Defaults to the class simple name, which every instance built with the default id shares.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_qr_layout
}
