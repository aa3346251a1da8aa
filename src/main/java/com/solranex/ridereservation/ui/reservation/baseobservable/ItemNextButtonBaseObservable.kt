/*
 * A next-button list item with button and refresh texts; its enabled flag starts false, and each
 * change is pushed to bound views through BR.enabled.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.BR
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

class ItemNextButtonBaseObservable(
    val nextButtonText: String,
    val refreshListText: String
) : BaseBindingItem() {

    override fun getLayoutId(): Int = LayoutIds.item_next_button

    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
}
