/*
 * Lets callers read and write a CalendarItemViewModel's description field directly; like the
 * model's own setter, writing it raises no property change.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

// Static accessors for the package-private description field.
public class CalendarItemDescriptions {

    public static String getDescription(CalendarItemViewModel calendarItemViewModel) {
        return calendarItemViewModel.description;
    }

    public static void setDescription(CalendarItemViewModel calendarItemViewModel, String description) {
        calendarItemViewModel.description = description;
    }
}
