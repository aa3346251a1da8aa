/*
 * Holds the QR placeholder state: show-QR and show-overlay flags, an optional overlay message and
 * lottery entry id, a confirmation number, and a QR string that defaults to null.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable(
    val overlayMessage: String?,
    val lotteryEntryId: String?,
    val lotteryConfirmationNumber: String,
    val shouldShowQRCode: Boolean,
    val shouldShowQROverlay: Boolean,
    val rrReservationDetailsQrCode: String? = null,
    private val id: String = ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    /**
     * Uses the placeholder layout, which is separate from the QR layout.
     */
    override fun getLayoutId(): Int = R.layout.item_details_qr_placeholder_layout
}
