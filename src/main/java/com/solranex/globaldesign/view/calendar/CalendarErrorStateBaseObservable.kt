/*
 * Binding item for the calendar's error state, holding title, description, retry label and the
 * CalendarUpdater run on retry; its id defaults to the layout id.
 */
package com.solranex.globaldesign.view.calendar

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds

data class CalendarErrorStateBaseObservable(
    val errorTitle: String,
    val errorDesc: String,
    val errorRetryText: String,
    val callback: CalendarUpdater,
    private val id: Any = LayoutIds.CALENDAR_ERROR_STATE,
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    override fun getLayoutId(): Int = LayoutIds.CALENDAR_ERROR_STATE
}
