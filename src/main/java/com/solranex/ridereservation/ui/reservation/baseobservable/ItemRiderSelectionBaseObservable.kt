/*
 * A rider row item with a visual id and a name; checked starts false and enabled starts true, and
 * each setter notifies its own BR id so the row updates.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.BR
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

class ItemRiderSelectionBaseObservable(
    val visualId: String,
    val riderName: String
) : BaseBindingItem() {

    override fun getLayoutId(): Int = LayoutIds.item_rider_selection

    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
}
