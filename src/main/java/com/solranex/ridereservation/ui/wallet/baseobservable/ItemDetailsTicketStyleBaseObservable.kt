/*
 * Carries ticket styling for one list row: colours as Int values plus status, time and date
 * strings, with the NoSpacingItem marker applied.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration

data class ItemDetailsTicketStyleBaseObservable(
    val ticketColor: Int,
    val textColor: Int,
    val ticketStatus: String,
    val ticketTime: String,
    val ticketDate: String,
    private val id: String = ItemDetailsTicketStyleBaseObservable::class.java.simpleName
) : IdentifiableBindingItem(), ListSpacingDecoration.NoSpacingItem  {
    /**
     * Every instance built with the default id reports the same id, the class simple name.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_ticketed_td_layout
}
