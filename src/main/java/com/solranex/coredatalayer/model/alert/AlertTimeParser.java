/*
 * Turns alert time strings into Dates in the app time zone. parseAny first reads the text as a
 * time of day (HH:mm:ss) and places it on the current date, then falls back to a full yyyy-MM-dd
 * HH:mm date and time. parseWithOffset runs parseAny and shifts the result back by an offset in
 * minutes. Formatters are built fresh on each call, so no formatter state is shared between calls.
 */
package com.solranex.coredatalayer.model.alert;

import androidx.annotation.Nullable;

import com.solranex.coredatalayer.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no state; callers use the shared INSTANCE.
 */
public final class AlertTimeParser {
    public static final AlertTimeParser INSTANCE = new AlertTimeParser();

    private AlertTimeParser() {
    }

    @Nullable
    public final Date parseAny(@Nullable String isoString) {
        // Both formatters read wall-clock text in the app zone, so the same string maps to a
        // different instant if that zone changes.
        TimeZone timeZone = DateUtils.INSTANCE.getAppTimeZone();
        SimpleDateFormat timewithSecondsFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat dateTimeWithMinutesFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        timewithSecondsFormatter.setTimeZone(timeZone);
        dateTimeWithMinutesFormatter.setTimeZone(timeZone);
        Date parsedTime = null;
        if (isoString != null) {
            // Try a time of day first, then a full date and time
            parsedTime = parseTimeOfDay(isoString, timewithSecondsFormatter, timeZone);
            // A null from the time-of-day attempt means that format did not match, which is what
            // triggers the fallback.
            if (parsedTime == null) {
                parsedTime = parseDate(isoString, dateTimeWithMinutesFormatter);
            }
        }
        return parsedTime;

    }

    @Nullable
    private final Date parseDate(String isoString, SimpleDateFormat formatter) {
        Date parsedTime = null;
        try {
            parsedTime = formatter.parse(isoString);
        } catch (Exception error) {
            // Failed to parse date
        }
        return parsedTime;
    }

    @Nullable
    public final Date parseWithOffset(@Nullable String isoString, @Nullable Integer offset) {
        Date parsedTime = parseAny(isoString);
        // Both a parsed time and an offset are needed, and either being null yields null; a zero
        // offset gives the same instant in a new Date.
        if (parsedTime != null && offset != null) {
            // offset is in minutes: an offset of 60 subtracts 3,600,000 ms, moving the time one
            // hour earlier.
            long ms = parsedTime.getTime() - (offset * 60 * 1000);
            return new Date(ms);
        } else {
            return null;
        }

    }

    @Nullable
    private final Date parseTimeOfDay(String isoString, SimpleDateFormat formatter, TimeZone timeZone) {
        Date parsedTime = null;
        try {
            Date parsed = formatter.parse(isoString);
            if (parsed != null) {
                // The calendar starts at the current moment in the zone, so only today's date
                // survives the fields set below.
                Calendar calendar = Calendar.getInstance(timeZone, Locale.US);
                SimpleDateFormat formatHour = new SimpleDateFormat("H", Locale.US);
                formatHour.setTimeZone(timeZone);
                // Hour and minute are read back through zone-aware formatters; for example,
                // "14:30:45" becomes 14:30:00.000 today, and the seconds are dropped.
                int hour = Integer.parseInt(formatHour.format(parsed));
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                SimpleDateFormat formatMinute = new SimpleDateFormat("mm", Locale.US);
                formatMinute.setTimeZone(timeZone);
                int minute = Integer.parseInt(formatMinute.format(parsed));
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                parsedTime = calendar.getTime();
            }
        } catch (Exception e) {
            // Unparseable input yields null
        }
        return parsedTime;
    }
}
