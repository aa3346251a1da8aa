/*
 * A data-class list item that holds the time-matrix header text, drawn with
 * item_header_time_matrix; equality compares that text.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

data class ItemHeaderTimeMatrixBaseObservable (
    val headerTimeMatrix: String
): BaseBindingItem() {
    override fun getLayoutId(): Int = LayoutIds.item_header_time_matrix
}
