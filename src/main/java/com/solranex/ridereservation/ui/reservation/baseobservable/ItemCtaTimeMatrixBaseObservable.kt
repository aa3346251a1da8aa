/*
 * A data-class list item that carries the soonest-time text and is drawn with the
 * item_cta_time_matrix layout.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

/**
 * Displays the soonest time.
 */
data class ItemCtaTimeMatrixBaseObservable(
    val soonestTime: String
) : BaseBindingItem() {
    override fun getLayoutId(): Int = LayoutIds.item_cta_time_matrix
}
