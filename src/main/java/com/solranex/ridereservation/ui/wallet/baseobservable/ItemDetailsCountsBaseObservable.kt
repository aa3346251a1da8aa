/*
 * Bundles ticketed and unticketed counts, already formatted as strings, with their two labels for
 * one layout.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R

data class ItemDetailsCountsBaseObservable(
    val ticketedCount: String, val unticketedCount: String,
    val ticketedLabel: String,
    val unticketLabel: String,
    private val id: String = ItemDetailsCountsBaseObservable::class.java.simpleName
) : IdentifiableBindingItem() {
    /**
     * The id stays the same when the counts change, unless one is passed in.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_details_ticket_status_layout
}
