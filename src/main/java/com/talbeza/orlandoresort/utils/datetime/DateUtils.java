/*
 * Static helpers that format dates to strings and parse them back with US-locale SimpleDateFormat,
 * move a Calendar or Date to the bounds of its day or month, and compare days. The parse and
 * format wrappers log problems and return null instead of throwing. The time and AM/PM formatters
 * always render in the park zone from getPacificZoneId, and they choose 12- or 24-hour output from
 * the device setting through is24HourFormat. Methods that clone their input leave the caller's
 * Calendar unchanged, while clearTime changes it in place.
 */
package com.talbeza.orlandoresort.utils.datetime;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {

    //- Pacific Time -----
    private static final String PACIFIC_TIME_ZONE = "US/Pacific";


    /**
     * Changes and returns the same instance, so the caller's calendar loses its time of day; a
     * null calendar comes back as null.
     */
    public static Calendar clearTime(Calendar cal) {
        if (cal == null) {
            return null;
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     *
     * @param cal1InMilliSeconds
     * @param cal2InMilliSeconds
     * @return false if either value is negative
     */
    public static boolean isSameDayMillis(long cal1InMilliSeconds, long cal2InMilliSeconds) {
        // Checking before any Calendar is built means even two equal negative values, such as -1
        // and -1, give false.
        if (cal1InMilliSeconds < 0 || cal2InMilliSeconds < 0) {
            return false;
        }

        // Both instants are read in the default time zone, so whether they share a day depends on
        // the device zone, not on UTC.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(cal1InMilliSeconds));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(cal2InMilliSeconds));

        return isSameDay(cal1, cal2);
    }

    /**
     * A null zone leaves SimpleDateFormat on the default time zone.
     */
    public static String formatDate(String format, Date date) {
        return formatDateInZone(format, date, null);
    }

    public static String formatDateInZone(String format, Date date, TimeZone targetTimeZone) {
        // An empty format or a null date gives null, and so does any exception such as an illegal
        // pattern, so callers must check for null rather than catch.
        if (TextUtils.isEmpty(format) || date == null) {
            return null;
        }
        // Locale.US keeps month and day names in English whatever the device locale is, so output
        // for a fixed pattern stays the same everywhere.
        Locale locale = Locale.US;
        try {
            // A new formatter on each call means no SimpleDateFormat is shared, since that class
            // is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
            if (targetTimeZone != null) {
                sdf.setTimeZone(targetTimeZone);
            }
            return sdf.format(date);
        } catch (Exception e) {
            Timber.w(e, "Error formatting date: %s with format: %s", date, format);
            return null;
        }

    }

    public static Date parseDate(String format, String dateString) {
        return parseDateInZone(format, dateString, null);
    }

    public static Date parseDateInZone(String format, String dateString, TimeZone dateTimeZone) {
        // Empty inputs and any parse failure give null; the zone decides how text without an
        // offset is read, and the default zone is used when it is null.
        if (TextUtils.isEmpty(format) || TextUtils.isEmpty(dateString)) {
            return null;
        }
        Locale locale = Locale.US;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
            if (dateTimeZone != null) {
                sdf.setTimeZone(dateTimeZone);
            }
            // DateFormat.parse(String) only needs the pattern to match from the start, so extra
            // characters after the match are ignored.
            return sdf.parse(dateString);
        } catch (Exception e) {
            Timber.w(e, "Error parsing date: %s with format: %s", dateString, format);
            return null;
        }
    }

    /**
     * Gives null on 24-hour devices so no suffix is shown; otherwise it gives the marker for the
     * hour in the park zone, e.g. PM for 15:00 there under Locale.US.
     */
    public static String formatAmPm(Date date, Locale locale) {
        if (is24HourFormat()) {
            return null;
        }
        SimpleDateFormat amPm = new SimpleDateFormat("a", locale);
        amPm.setTimeZone(pacificTimeZone());
        return amPm.format(date);
    }

    /**
     * Compares two possibly {@code null} calendars by day.
     *
     * @param cal1 the first calendar for comparison
     * @param cal2 the second calendar for comparison
     * @return {@code true} if the year, day of year, and era of both instances
     * are the same, {@code false} if either is {@code null}
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Each field is read in that calendar's own zone, so calendars in different zones are
        // compared by their local dates.
        return cal1 != null
                && cal2 != null
                && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar startOfDay(Calendar cal) {
        // The clone keeps the input and its zone unchanged; a null calendar throws here, where
        // clearTime instead returns null.
        Calendar newCal = (Calendar)cal.clone();

        newCal.set(Calendar.HOUR_OF_DAY, 0);
        newCal.set(Calendar.MINUTE, 0);
        newCal.set(Calendar.SECOND, 0);
        newCal.set(Calendar.MILLISECOND, 0);

        return newCal;
    }

    public static Calendar endOfDay(Calendar cal) {
        Calendar newCal = (Calendar)cal.clone();

        // The result is 23:59:59.000 on the same day, e.g. 14:05:12.345 becomes 23:59:59.000.
        newCal.set(Calendar.HOUR_OF_DAY, 23);
        newCal.set(Calendar.MINUTE, 59);
        newCal.set(Calendar.SECOND, 59);
        newCal.set(Calendar.MILLISECOND, 0);

        return newCal;
    }

    public static Date endOfDayDate(Date date) {
        // Uses the default zone, so the boundary is the end of the device's local day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return DateUtils.endOfDay(cal).getTime();
    }

    public static Date startOfDayDate(Date date) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);

        // Building a fresh Calendar from year, month and day gives local midnight of the date's
        // day, the same instant startOfDay gives for a Calendar.
        Calendar cal = Calendar.getInstance();
        // year is absolute, but month is 0-based (see Calendar)
        cal.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Get a new Calendar that represents midnight of the first day of the month within the Calendar
     * provided.
     *
     * @param calendar The input {@link Calendar}
     * @return A copy of the {@code calendar} with the day set to one and the time cleared.
     */
    public static Calendar firstDayOfMonth(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        // Clearing the time and then setting the day to 1 gives midnight at the start of the
        // month.
        Calendar cal = (Calendar)calendar.clone();
        clearTime(cal);
        cal.set(Calendar.DATE, 1);
        return cal;
    }

    public static Calendar endOfMonth(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        Calendar endOfMonth = (Calendar)calendar.clone();
        // getActualMaximum gives the real last day, e.g. 28 or 29 for February, while getMaximum
        // gives 23:59:59.999, so the result is the latest instant of the month.
        endOfMonth.set(Calendar.DAY_OF_MONTH, endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfMonth.set(Calendar.HOUR_OF_DAY, endOfMonth.getMaximum(Calendar.HOUR_OF_DAY));
        endOfMonth.set(Calendar.MINUTE, endOfMonth.getMaximum(Calendar.MINUTE));
        endOfMonth.set(Calendar.SECOND, endOfMonth.getMaximum(Calendar.SECOND));
        endOfMonth.set(Calendar.MILLISECOND, endOfMonth.getMaximum(Calendar.MILLISECOND));
        return endOfMonth;
    }

    public static Calendar todayGmt() {
        // Gives midnight of the current GMT date, which can differ from the local date near
        // midnight.
        Calendar today = Calendar.getInstance(gmtTimeZone());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static TimeZone gmtTimeZone() {
        return TimeZone.getTimeZone("GMT");
    }

    public static Calendar today() {
        // Unlike todayGmt, this gives midnight of the local date in the default zone, the same as
        // getToday().
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static TimeZone pacificTimeZone() {
        // TimeZone.getTimeZone falls back to GMT for an unknown id, so a bad configured id gives
        // GMT rather than an error.
        return TimeZone.getTimeZone(getPacificZoneId());
    }

    public static String formatTime(Date time, Locale locale) {
        SimpleDateFormat timeFormat;
        // 24-hour devices get a time such as 15:05, and other devices get 3:05 with no marker;
        // formatAmPm supplies that marker separately.
        if (is24HourFormat()) {
            timeFormat = new SimpleDateFormat("HH:mm", locale);
        }
        else {
            timeFormat = new SimpleDateFormat("h:mm", locale);
        }

        timeFormat.setTimeZone(pacificTimeZone());

        return timeFormat.format(time);
    }
    public static boolean is24HourFormat() {
        // Reads the user's 12- or 24-hour system setting through the app-wide context.
        return DateFormat.is24HourFormat(UniversalOrlandoApplication.getAppContext());
    }

    public static String getPacificZoneId() {
        // Gives AppConfig.getParkTimeZoneId a provider whose value is "US/Pacific", and returns
        // whatever id that call gives back.
        return AppConfig.getParkTimeZoneId(new ValueProvider<String>() {
            @Override
            public String getValue() {
                return PACIFIC_TIME_ZONE;
            }
        });
    }

    /**
     * The start (midnight) of today, in the default time zone.
     */
    public static Calendar getToday() {
        return getToday(Calendar.getInstance());
    }

    /**
     * The start (midnight) of the given calendar's day, in its time zone; the calendar is not changed.
     */
    public static Calendar getToday(Calendar calendar) {
        Calendar today = (Calendar) calendar.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /**
     * The last second (23:59:59) of the given calendar's day, in its time zone.
     */
    public static Calendar getDateOneSecondBeforeMidnight(Calendar calendar) {
        Calendar end = getToday(calendar);
        // Adding a day to midnight and then stepping back one second gives 23:59:59.000 of the
        // original day; the add carries into the next month, so the last day of a month works too.
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.SECOND, -1);
        return end;
    }
}
