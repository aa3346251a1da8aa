/*
 * A data-class list item that holds one header string, drawn with item_header; equality compares
 * only that string.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

data class ItemHeaderBaseObservable (
    val accessibilityHeader: String
): BaseBindingItem() {
    override fun getLayoutId(): Int = LayoutIds.item_header
}
