/*
 * Holds a replacement-ride message as a binding item with a fixed layout and identifier.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailReplacementRideBaseObservable(
    val reservationDetailsReplacementRideMessage: String,
    private val id: String = ItemDetailReplacementRideBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    /**
     * Every instance inflates the same layout; only the message differs.
     */
    override fun getLayoutId(): Int = R.layout.item_details_rr_replacement_ride_layout
}
