/*
 * Wraps one TicketEntity as a list row bound to the itemRider layout, copying the member name once
 * at construction. passCount starts at zero and is never changed here.
 */
package com.solranex.ridereservation.ui.manageriders.viewmodels

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.database.entities.tickets.TicketEntity

class RiderItemViewModel internal constructor(val ticket: TicketEntity) : BaseBindingItem() {
    var passCount: Int = 0

    var name: String? = null

    init {
        name = ticket.memberName
    }

    override fun getLayoutId(): Int = LayoutIds.itemRider
}
