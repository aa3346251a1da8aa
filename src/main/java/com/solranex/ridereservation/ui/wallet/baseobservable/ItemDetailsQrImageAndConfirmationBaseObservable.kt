package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

/**
 * The QR code is nullable while the confirmation number is not. The id defaults to the simple
 * class name.
 */
data class ItemDetailsQrImageAndConfirmationBaseObservable(
    val rrReservationDetailsQrCode: String?,
    val rrReservationConfirmationNumber: String,
    override val id: String = ItemDetailsQrImageAndConfirmationBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    override val layoutId: Int
        get() = R.layout.item_details_qr_layout
}
