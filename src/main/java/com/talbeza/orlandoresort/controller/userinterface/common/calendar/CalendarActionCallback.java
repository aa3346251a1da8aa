/*
 * Receives a calendar month's previous, next and apply clicks, each passed that month's view
 * model, and also serves as an ItemAdapter listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import com.solranex.core.binding.ItemAdapter;

public interface CalendarActionCallback extends ItemAdapter.Listener {
    void onPreviousMonthClick(CalendarViewModel month);
    void onNextMonthClick(CalendarViewModel month);
    void onApplyClick(CalendarViewModel month);
}
