package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.LayoutIds

/**
 * Base for the label items of the list.
 */
abstract class LabelBaseObservable(
    val label: String
) : IdentifiableBindingItem() {
    /**
     * Every label subclass shares this layout. Subclasses supply id and equality.
     */
    override fun getLayoutId(): Int = LayoutIds.item_label
}
