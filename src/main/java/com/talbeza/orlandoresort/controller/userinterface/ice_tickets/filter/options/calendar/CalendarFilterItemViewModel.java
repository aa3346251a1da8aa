package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * A day cell of the ticket filter's calendar; it also keeps the seasons of the day's ticket, which
 * the filter reads back from the selected cell.
 */
public class CalendarFilterItemViewModel extends CalendarItemViewModel {

    List<String> seasons;

    public CalendarFilterItemViewModel(Calendar date, String value) {
        super(date, value);
    }

    public List<String> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<String> seasons) {
        this.seasons = seasons;
    }
}
