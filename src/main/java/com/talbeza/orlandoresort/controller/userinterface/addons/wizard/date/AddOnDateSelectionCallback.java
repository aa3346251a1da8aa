/*
 * Callback type for the add-on date step; it adds nothing to CalendarActionCallback.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarActionCallback;

public interface AddOnDateSelectionCallback extends CalendarActionCallback {
}
