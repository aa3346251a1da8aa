/*
 * Binding item for the calendar's loading state with the given message; unlike the error item, its
 * id must be supplied.
 */
package com.solranex.globaldesign.view.calendar

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds

data class CalendarLoadingStateBaseObservable(
    private val id: Any,
    val loadingMessage: String
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    override fun getLayoutId(): Int = LayoutIds.CALENDAR_LOADING_STATE
}
