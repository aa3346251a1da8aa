/*
 * Click callback that DayOption hands to its ItemAdapter so each day row can report taps.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days;

import com.solranex.core.binding.ItemAdapter;

public interface DayFilterListener extends ItemAdapter.Listener {

    void onDayOptionClicked(DayFilterOption item);

}
