/*
 * Wraps an error description as a binding list item that also carries the NoSpacingItem marker.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration

data class ItemDetailErrorBaseObservable(
    val errorDesc: String, private val id: String = ItemDetailErrorBaseObservable::class.java.simpleName) : IdentifiableBindingItem(),
    ListSpacingDecoration.NoSpacingItem {
    /**
     * With the default id, every instance returns the class's simple name, so their ids coincide.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_rr_error_desc_layout
}
