package com.talbeza.orlandoresort.controller.userinterface.events;

import android.text.TextUtils;

import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date texts of an event series: the dates line of its about page (the series' own date
 * placeholder text when it has one, else each date range, "Oct 1 - Oct 31, 2026", one a line),
 * and the hours of one day of its schedule.
 */
final class ReservationPlaceholder {

    private ReservationPlaceholder() {
    }

    static String formatDates(List<EventSeriesDate> dates, boolean shortMonth, String datePlaceholder, boolean withYear) {
        if (!TextUtils.isEmpty(datePlaceholder)) {
            return datePlaceholder;
        }
        if (dates == null) {
            return "";
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat(shortMonth ? "MMM d" : "MMMM d", Locale.US);
        SimpleDateFormat lastFormat = new SimpleDateFormat(shortMonth ? (withYear ? "MMM d, yyyy" : "MMM d") : (withYear ? "MMMM d, yyyy" : "MMMM d"), Locale.US);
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

    /**
     * The hours ("7:00 PM - 1:00 AM") of the series date that starts on the given day (day is that
     * day's midnight in cal's time zone), or closedText when none does.
     */
    static String formatSubtext(Calendar cal, List<EventSeriesDate> dates, Date day, String closedText) {
        if (dates == null || day == null) {
            return closedText;
        }
        long dayStart = day.getTime();
        Calendar next = (Calendar) cal.clone();
        next.setTime(day);
        next.add(Calendar.DAY_OF_MONTH, 1);
        long dayEnd = next.getTimeInMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        timeFormat.setTimeZone(cal.getTimeZone());
        for (EventSeriesDate date : dates) {
            if (date == null || date.getStartDateUnix() == null || date.getEndDateUnix() == null) {
                continue;
            }
            // the feed's unix times are seconds
            long start = date.getStartDateUnix() * 1000L;
            if (start >= dayStart && start < dayEnd) {
                return timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(date.getEndDateUnix() * 1000L));
            }
        }
        return closedText;
    }
}
