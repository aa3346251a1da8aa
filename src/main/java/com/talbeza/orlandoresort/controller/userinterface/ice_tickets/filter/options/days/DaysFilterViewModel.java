/*
 * Receiver for DayOption's events; DayOption calls onDaySelected with itself after each click.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days;

import com.solranex.core.binding.ItemAdapter;

public interface DaysFilterViewModel extends ItemAdapter.Listener {

    void onDaySelected(DayOption item);

    void onDayOptionsChanged(DayOption item);

}
