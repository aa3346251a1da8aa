/*
 * A ride selector list item whose selected index, open state and enabled flag are observable; each
 * setter stores its value, then notifies the matching BR id.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.BR
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

class ItemRideSelectorBaseObservable(
    val headerText: String
) : BaseBindingItem() {

    /**
     * Null means no ride is selected, and the item starts in that state.
     */
    var selectedIndex: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedIndex)
        }

    var open: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.open)
        }

    override fun getLayoutId(): Int = LayoutIds.item_ride_selector

    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
}
