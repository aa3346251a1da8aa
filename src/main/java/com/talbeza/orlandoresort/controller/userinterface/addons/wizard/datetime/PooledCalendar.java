package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.talbeza.orlandoresort.controller.userinterface.utils.CalendarUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Used to create a pooled {@link Calendar}s. It is essential not to leak these calendars as the
 * pooling will fail and extra memory will be allocated. Use {@link #recycle()} to return the same
 * calendar instance to the pool, similar to how {@link AutoCloseable} should be used.
 *
 * See {@link #obtain(long)}
 */
public class PooledCalendar extends GregorianCalendar {
    private static androidx.core.util.Pools.SynchronizedPool<PooledCalendar> pool = new androidx.core.util.Pools.SynchronizedPool<>(5);

    private PooledCalendar() {
        super();
    }

    /**
     * Gets an existing calendar with "now" set to the given time in millis, or creates a new one.
     * The calendar time is set to the beginning of the day and first day of week is set to {@link CalendarUtils#defaultOffset}
     * value.
     * @param timeInMillis the time to set
     * @return the calendar instance, or null for a negative time
     */
    public static PooledCalendar obtain(long timeInMillis) {
        // A negative time returns null, so callers must check for null.
        if (timeInMillis < 0) return null;

        PooledCalendar cal = acquire();
        cal.setTimeInMillis(timeInMillis);
        // Time fields are cleared after the millis are set, so the result is the start of that day
        // in the calendar's time zone.
        cal.clearTime();  //set to beginning of the day
        cal.setFirstDayOfWeek(CalendarUtils.defaultOffset); //set the offset
        return cal;
    }

    private static PooledCalendar acquire() {
        PooledCalendar cal = pool.acquire();
        // A new calendar is created when the pool has none to hand out.
        return cal == null ? new PooledCalendar() : cal;
    }

    /**
     * Zeroes the time in the calendar's current zone; for example, 14:35:20.500 becomes
     * 00:00:00.000 on the same day.
     */
    private void clearTime() {
        set(Calendar.HOUR_OF_DAY, 0);
        set(Calendar.MINUTE, 0);
        set(Calendar.SECOND, 0);
        set(Calendar.MILLISECOND, 0);
    }

    /**
     * Adds this calendar instance back into the pool to be reused. <b>Do not</b> use this instance
     * once returned to the pool. <b>Do not</b> keep references to this to prevent the pool from
     * being cleared and causing excessive allocations.
     */
    public void recycle() {
        //reset the time zone to the default time zone
        setTimeZone(TimeZone.getDefault());
        pool.release(this);
    }

    /**
     *
     * @param target
     * @return true if YEAR and MONTH are equal
     */
    public boolean isSameMonth(PooledCalendar target) {
        return get(Calendar.YEAR) == target.get(Calendar.YEAR) && get(Calendar.MONTH) == target.get(Calendar.MONTH);
    }
}
