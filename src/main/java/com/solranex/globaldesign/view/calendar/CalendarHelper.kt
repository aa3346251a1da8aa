/*
 * Date arithmetic used when building the month list: cutting a calendar to midnight, counting the
 * months a date span covers, and making the "month year" heading from the configured month names.
 */
package com.solranex.globaldesign.view.calendar

import com.solranex.globaldesign.view.calendar.config.CalendarMonthLabels
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * List of helper functions for calculations used in calendar generation
 * Can be unit tested directly
 */
internal object CalendarHelper {
    /**
     * Changes and returns the same instance, so callers clone first when the source must stay
     * unchanged.
     */
    fun clearTime(calendar: Calendar): Calendar {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    fun monthsBetween(startDate: Date, endDate: Date): Int {
        var leftDate = startDate
        var rightDate = endDate
        // Orders the two dates so the difference never goes negative; swapped arguments give the
        // same result.
        if (leftDate.time > rightDate.time) {
            val tmpDate = leftDate
            leftDate = rightDate
            rightDate = tmpDate
        }
        // Both sides are read in GMT, so year, month and day come from GMT, not the device zone.
        val left = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        left.time = leftDate
        val right = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        right.time = rightDate
        val rightYear = right[Calendar.YEAR]
        val leftYear = left[Calendar.YEAR]
        // Plain month difference with zero-based months: 2023-11-20 to 2024-02-05 gives 1*12 + 1 -
        // 10 = 3.
        var monthCount = (rightYear - leftYear) *
                12 + right[Calendar.MONTH] - left[Calendar.MONTH]
        // Either branch adds one, so the result counts both end months inclusively: the example
        // above yields 4, and two dates in one month yield 1.
        if (right[Calendar.DAY_OF_MONTH] >= left[Calendar.DAY_OF_MONTH]) {
            monthCount++
        }
        if (right[Calendar.DAY_OF_MONTH] < left[Calendar.DAY_OF_MONTH]) {
            monthCount++
        }
        return monthCount
    }

    /**
     * Month values outside January to December return the literal "ERROR" instead of a label.
     */
    fun formatMonthLabel(calendar: Calendar, monthLabels: CalendarMonthLabels): String {
        val year = calendar[Calendar.YEAR].toString()
        val monthName = when (calendar[Calendar.MONTH]) {
            Calendar.JANUARY -> monthLabels.january
            Calendar.FEBRUARY -> monthLabels.february
            Calendar.MARCH -> monthLabels.march
            Calendar.APRIL -> monthLabels.april
            Calendar.MAY -> monthLabels.may
            Calendar.JUNE -> monthLabels.june
            Calendar.JULY -> monthLabels.july
            Calendar.AUGUST -> monthLabels.august
            Calendar.SEPTEMBER -> monthLabels.september
            Calendar.OCTOBER -> monthLabels.october
            Calendar.NOVEMBER -> monthLabels.november
            Calendar.DECEMBER -> monthLabels.december
            else -> return "ERROR"
        }
        return "$monthName $year"
    }
}
