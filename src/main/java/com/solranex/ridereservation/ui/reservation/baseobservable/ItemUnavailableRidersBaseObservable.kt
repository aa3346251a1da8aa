/*
 * A data-class row that gives a rider's name, their visual id and why they are unavailable;
 * equality compares all three strings.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

data class ItemUnavailableRidersBaseObservable(
    val visualId: String,
    val riderName: String,
    val reason: String
) : BaseBindingItem() {
    override fun getLayoutId(): Int = LayoutIds.item_unavailable_riders
}
