/*
 * A row for the ticket actions layout, holding the view-tickets and home button texts.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R

class TicketActionsItem(val viewTicketsText: String, val homeText: String) : BaseBindingItem() {
    override fun getLayoutId(): Int {
        return R.layout.ticket_actions
    }
}
