/*
 * Calendar action listener that, besides the actions it inherits, is told when a calendar filter
 * row has changed.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarActionCallback;

public interface CalendarFilterCallback extends CalendarActionCallback {

	public void onCalendarChanged(CalendarFilterViewModel item);
}
