/*
 * Calendar arithmetic on millisecond timestamps, where -1 marks an unset date. Each timestamp
 * method first checks isUnset and returns -1 for dates or 0 for counts. Otherwise it obtains a
 * PooledCalendar set to the time, reads or shifts one field, and recycles the calendar before
 * returning, so a calendar is never used after recycle. isFutureMonthYear parses "month/year"
 * text, and formatMonthYear builds a configured month label followed by the year.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import java.io.File;
import java.util.Calendar;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.PooledCalendar;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;

/**
 * Date helpers built on {@link PooledCalendar} objects.
 */
public final class DateUtils {

    public static int defaultOffset = 1;

    /**
     * addMonths
     * @param goToMonth long
     * @param offset int
     * @return long
     */
    public static long addMonths(long goToMonth, int offset) {
        if (isUnset(goToMonth)) {
            return -1L;
        }
        PooledCalendar calendar = PooledCalendar.obtain(goToMonth);
        // Calendar.add rolls the year over and clamps the day, so January 31 plus one month gives
        // February 28 or 29.
        calendar.add(Calendar.MONTH, offset);
        long time = calendar.getTimeInMillis();
        calendar.recycle();
        return time;
    }

    /**
     * firstDayOfMonth
     * @param currentDate long
     * @return long
     */
    public static long firstDayOfMonth(final long currentDate) {
        if (isUnset(currentDate)) {
            return -1L;
        }
        PooledCalendar calendar = PooledCalendar.obtain(currentDate);
        // Only the day changes; the input's time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long time = calendar.getTimeInMillis();
        calendar.recycle();
        return time;
    }

    /**
     * getFirstWeekdayOffset
     * @param firstDay long
     * @return int
     */
    public static int getFirstWeekdayOffset(long firstDay) {
        if (isUnset(firstDay)) {
            return 0;
        }
        PooledCalendar pooledCalendar = PooledCalendar.obtain(firstDay);
        // Counts columns from the locale's first weekday. With Sunday first (1) and a Wednesday
        // (4), 4-1 = 3; with Monday first (2) and a Sunday (1), -1 wraps to 6.
        int offset = pooledCalendar.get(Calendar.DAY_OF_WEEK) - pooledCalendar.getFirstDayOfWeek();
        if (offset < 0) {
            offset += 7;
        }
        pooledCalendar.recycle();
        return offset;
    }

    /**
     * daysRemainingInWeek
     * @param date long
     * @return int
     */
    public static int daysRemainingInWeek(long date) {
        if (isUnset(date)) {
            return 0;
        }
        PooledCalendar pooledCalendar = PooledCalendar.obtain(date);
        // Moves to the month's last day, then counts the days after it up to the fixed Saturday
        // value 7 rather than from getFirstDayOfWeek. A last day on Thursday (5) gives 2.
        pooledCalendar.set(Calendar.DAY_OF_MONTH, pooledCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int daysRemainingInWeek = 7 - pooledCalendar.get(Calendar.DAY_OF_WEEK);
        pooledCalendar.recycle();
        return daysRemainingInWeek;
    }

    /**
     * daysInMonth
     * @param currentMonth long
     * @return int
     */
    public static int daysInMonth(long currentMonth) {
        if (isUnset(currentMonth)) {
            return 0;
        }
        PooledCalendar calendar = PooledCalendar.obtain(currentMonth);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.recycle();
        return days;
    }

    /**
     * daysInPreviousMonth
     * @param firstDay long
     * @return int
     */
    public static int daysInPreviousMonth(long firstDay) {
        if (isUnset(firstDay)) {
            return 0;
        }
        PooledCalendar calendar = PooledCalendar.obtain(firstDay);
        // Steps back one month before reading the maximum, so a March date gives February's 28 or
        // 29.
        calendar.add(Calendar.MONTH, -1);

        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.recycle();
        return days;
    }

    /**
     * isFutureMonthYear
     * @param monthYearDate string
     * @return boolean
     */
    public static boolean isFutureMonthYear(String monthYearDate) {
        boolean status = false;
        if (monthYearDate != null && !monthYearDate.equals("")) {
            Calendar mCal = Calendar.getInstance();
            // File.separator is "/" on Android, so the input reads like "05/2030". A missing part
            // throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            String[] date = monthYearDate.split(File.separator);
            int month = Integer.parseInt(date[0]);
            int year = Integer.parseInt(date[1]);
            if (year == mCal.get(Calendar.YEAR)) {
                // Calendar.MONTH is 0-based and is compared directly. In May (MONTH 4), an input
                // month of 5 in the current year returns true and 4 returns false.
                if (month > mCal.get(Calendar.MONTH)) {
                    status = true;
                }
            } else if (year > mCal.get(Calendar.YEAR)) {
                status = true;
            }
        }
        return status;
    }

    /**
     * isUnset
     * @param date long
     * @return boolean
     */
    public static boolean isUnset(long date) {
        return date == -1L;
    }

    /**
     * isBefore
     * @param time1 long
     * @param time2 long
     * @return boolean
     */
    public static boolean isBefore(long time1, long time2) {
        if (isUnset(time1) || isUnset(time2)) {
            return false;
        }
        // The calendars only echo the inputs, so the result equals time1 < time2.
        PooledCalendar pooledCalendar1 = PooledCalendar.obtain(time1);
        PooledCalendar pooledCalendar2 = PooledCalendar.obtain(time2);
        boolean before = pooledCalendar1.getTimeInMillis() < pooledCalendar2.getTimeInMillis();
        pooledCalendar1.recycle();
        pooledCalendar2.recycle();
        return before;
    }

    /**
     * formatMonthYear
     * @param date long
     * @return string
     */
    public static String formatMonthYear(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String mYear;
        // Month labels come from the config object returned by
        // CartInventoryErrors.getTridionConfig(), and the year is appended after a space, e.g. the
        // March label then " 2030".
        switch (calendar.get(Calendar.MONTH)) {
            case 0:
                mYear = CartInventoryErrors.getTridionConfig().getMonthJanuaryLabel();
                break;

            case 1:
                mYear = CartInventoryErrors.getTridionConfig().getMonthFebruaryLabel();
                break;

            case 2:
                mYear = CartInventoryErrors.getTridionConfig().getMonthMarchLabel();
                break;

            case 3:
                mYear = CartInventoryErrors.getTridionConfig().getMonthAprilLabel();
                break;

            case 4:
                mYear = CartInventoryErrors.getTridionConfig().getMonthMayLabel();
                break;

            case 5:
                mYear = CartInventoryErrors.getTridionConfig().getMonthJuneLabel();
                break;

            case 6:
                mYear = CartInventoryErrors.getTridionConfig().getMonthJulyLabel();
                break;

            case 7:
                mYear = CartInventoryErrors.getTridionConfig().getMonthAugustLabel();
                break;

            case 8:
                mYear = CartInventoryErrors.getTridionConfig().getMonthSeptemberLabel();
                break;

            case 9:
                mYear = CartInventoryErrors.getTridionConfig().getMonthOctoberLabel();
                break;

            case 10:
                mYear = CartInventoryErrors.getTridionConfig().getMonthNovemberLabel();
                break;

            case 11:
                mYear = CartInventoryErrors.getTridionConfig().getMonthDecemberLabel();
                break;

            default:
                // Returned only for a month index outside 0 to 11.
                return "ERROR";
        }
        mYear += " " + year;
        return mYear;

    }


}
