package com.talbeza.orlandoresort.controller.userinterface.events;

import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The hours of an event series on one day of its schedule.
 */
final class ReservationPlaceholder {

    private ReservationPlaceholder() {
    }

    /**
     * The opening hours of the dates that start on the given day, e.g. "6:30 PM - 1:00 AM",
     * several joined by ", ", or closedText when none starts that day. The day is read in the
     * calendar's zone, and the calendar is left at that day.
     *
     * @param cal        a calendar in the park's zone; its time is changed
     * @param dates      the series' dates (start and end in Unix seconds)
     * @param day        any time on the day
     * @param closedText the text for a day without a date
     */
    static String formatSubtext(Calendar cal, List<EventSeriesDate> dates, Date day, String closedText) {
        cal.setTime(day);
        int year = cal.get(Calendar.YEAR);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        timeFormat.setTimeZone(cal.getTimeZone());

        StringBuilder hours = new StringBuilder();
        for (EventSeriesDate date : dates) {
            Long start = date.getStartDateUnix();
            Long end = date.getEndDateUnix();
            if (start == null || end == null) {
                continue;
            }
            cal.setTimeInMillis(start * 1000L);
            if (cal.get(Calendar.YEAR) != year || cal.get(Calendar.DAY_OF_YEAR) != dayOfYear) {
                continue;
            }
            if (hours.length() > 0) {
                hours.append(", ");
            }
            hours.append(timeFormat.format(new Date(start * 1000L)))
                    .append(" - ")
                    .append(timeFormat.format(new Date(end * 1000L)));
        }
        cal.setTime(day);
        return hours.length() > 0 ? hours.toString() : closedText;
    }
}
