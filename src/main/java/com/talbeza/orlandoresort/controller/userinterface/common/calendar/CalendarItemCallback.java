/*
 * Receives a click on one calendar day cell, passed that cell's view model.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import com.solranex.core.binding.ItemAdapter;

public interface CalendarItemCallback extends ItemAdapter.Listener {
    void onItemClick(CalendarItemViewModel item);
}
