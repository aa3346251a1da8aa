/*
 * A header list item whose checked flag follows the sticky state that HeaderItemDecoration reports
 * through setStuck.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.ridereservation.BR
import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration

class ItemHeaderCheckableBaseObservable(
    val headerText: String
) : BaseBindingItem(), HeaderItemDecoration.StickyNotifier {

    override fun getLayoutId(): Int = LayoutIds.item_header_checkable

    var checked: Boolean = false
        set(value) {
            field = value
            // Every assignment notifies BR.show, even when the value is unchanged, so bound views
            // read the flag again.
            notifyPropertyChanged(BR.show)
        }

    override fun setStuck(stuck: Boolean) {
        checked = stuck
    }
}
