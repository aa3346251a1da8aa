/*
 * Wraps a point-of-interest name as a binding item whose id defaults to the class name.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailsPOINameBaseObservable(
    val detailsPoiName: String,
    private val id: String = ItemDetailsPOINameBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    /**
     * Binds the name into the station-name layout.
     */
    override fun getLayoutId(): Int = R.layout.item_details_rr_station_name_layout
}
