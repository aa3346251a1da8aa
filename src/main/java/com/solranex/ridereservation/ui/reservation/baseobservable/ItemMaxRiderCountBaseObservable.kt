package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds

/**
 * Shows maximal rider count, which can be assigned to reservation.
 */
class ItemMaxRiderCountBaseObservable(
    var maxRiderCountText: String
) : BaseBindingItem() {

    /**
     * Not a data class, so two items are equal only if they are the same instance.
     */
    override fun getLayoutId(): Int = LayoutIds.item_max_rider_count
}
