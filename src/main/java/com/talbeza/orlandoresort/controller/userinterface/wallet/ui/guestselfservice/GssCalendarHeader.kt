/*
 * Presents a calendar title as a bindable list row that inflates the calendar header layout and is
 * identified by an id of any type. Two headers are equal only when both the id and the title
 * match.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

class GssCalendarHeader(private val headerId: Any, val calendarTitle: String) :
    IdentifiableBindingItem() {
    override fun getId(): Any {
        return headerId
    }

    override fun getLayoutId(): Int {
        return R.layout.item_gss_calendar_header
    }

    override fun toString(): String {
        return "GssCalendarHeader(id=${getId()}, calendarTitle=$calendarTitle)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GssCalendarHeader) return false

        if (getId() != other.getId()) return false
        if (calendarTitle != other.calendarTitle) return false
        return true
    }

    override fun hashCode(): Int {
        // Both the id and the title go into the hash, the same two fields equals compares, so
        // equal headers always get equal hashes.
        var result = getId().hashCode()
        result = 31 * result + calendarTitle.hashCode()
        return result
    }
}
