package com.talbeza.orlandoresort.controller.userinterface.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month arithmetic for the month grids, on dates given as millis in the device's time zone.
 */
public final class CalendarUtils {

    /**
     * The first day of the week of the grids, a {@link Calendar} day constant.
     */
    public static int defaultOffset = Calendar.SUNDAY;

    private CalendarUtils() {
    }

    private static Calendar monthStart(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The start of the first day of the month that holds timestamp. */
    public static long firstDayOfMonth(long timestamp) {
        return monthStart(timestamp).getTimeInMillis();
    }

    /** The first day of the month that lies months away from the one holding timestamp. */
    public static long addMonths(long timestamp, int months) {
        Calendar calendar = monthStart(timestamp);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    public static int daysInMonth(long timestamp) {
        return monthStart(timestamp).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int daysInPreviousMonth(long timestamp) {
        return daysInMonth(addMonths(timestamp, -1));
    }

    /** How many days of the week before the month's first day, counted from {@link #defaultOffset}. */
    public static int getFirstWeekdayOffset(long firstDayMillis) {
        int dayOfWeek = monthStart(firstDayMillis).get(Calendar.DAY_OF_WEEK);
        return (dayOfWeek - defaultOffset + 7) % 7;
    }

    /** How many cells after the month's last day complete its last week row. */
    public static int daysRemainingInWeek(long firstDayMillis) {
        int used = getFirstWeekdayOffset(firstDayMillis) + daysInMonth(firstDayMillis);
        return (7 - used % 7) % 7;
    }

    public static boolean isSameMonth(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /** A timestamp that was never set: zero or less. */
    public static boolean isUnset(long timestamp) {
        return timestamp <= 0;
    }

    /** The month and year, for example "March 2024". */
    public static String formatMonthYear(long timestamp) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(timestamp);
    }
}
