package com.talbeza.orlandoresort.controller.userinterface.events;

import android.text.TextUtils;

import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The hours of an event series on one day of its schedule, and the dates line of its about page.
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

    /**
     * The dates line of an event series' about page: the series' own date placeholder text when
     * it has one, else each date range ("Oct 1 - Oct 31, 2026"), one a line.
     */
    static String formatDates(List<EventSeriesDate> dates, boolean shortMonth, String datePlaceholder, boolean withYear) {
        if (!TextUtils.isEmpty(datePlaceholder)) {
            return datePlaceholder;
        }
        if (dates == null) {
            return "";
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat(shortMonth ? "MMM d" : "MMMM d", Locale.US);
        SimpleDateFormat lastFormat = new SimpleDateFormat(shortMonth ? (withYear ? "MMM d, yyyy" : "MMM d") : (withYear ? "MMMM d, yyyy" : "MMMM d"), Locale.US);
        // the park's zone, as the schedule reads the dates
        dayFormat.setTimeZone(DateUtils.pacificTimeZone());
        lastFormat.setTimeZone(DateUtils.pacificTimeZone());
        List<String> lines = new ArrayList<>();
        for (EventSeriesDate date : dates) {
            if (date == null || date.getStartDateUnix() == null) {
                continue;
            }
            // the feed's unix times are seconds
            Date start = new Date(date.getStartDateUnix() * 1000L);
            Long endUnix = date.getEndDateUnix();
            if (endUnix == null || endUnix.equals(date.getStartDateUnix())) {
                lines.add(lastFormat.format(start));
            } else {
                lines.add(dayFormat.format(start) + " - " + lastFormat.format(new Date(endUnix * 1000L)));
            }
        }
        return TextUtils.join("\n", lines);
    }
}
