/*
 * Date and time helpers that format, parse and compute day boundaries in the app time zone. That
 * zone comes from the CoreDataLayer configuration and falls back to US Eastern. A new
 * SimpleDateFormat is built on every call, so no formatter is shared between threads. Parsers log
 * a ParseException and return null or an empty string instead of throwing. Day-boundary helpers
 * work on a Calendar set to the app zone with Locale.US.
 */
package com.solranex.coredatalayer.utils

import android.text.TextUtils
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.common.TimeZoneId
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * The zone is looked up again on every call, so a changed configuration takes effect on the
     * next call.
     */
    fun getAppTimeZone(): TimeZone {
        var timeZoneID = CoreDataLayer.instance?.configuration?.timeZone?.tzID
        if (timeZoneID == null) {
            timeZoneID = TimeZoneId.US_EASTERN.tzID
        }
        // TimeZone.getTimeZone returns GMT for an unrecognized ID rather than failing.
        return TimeZone.getTimeZone(timeZoneID)
    }

    fun getAppCalendar(): Calendar = Calendar.getInstance(getAppTimeZone(), Locale.US)

    fun getCurrentTime(): String {
        val sdf = createDateFormat("HH:mm:ss")
        sdf.timeZone = getAppTimeZone()
        return sdf.format(Date())
    }

    fun formatDate(date: Date?): String {
        var returnDate = ""
        if (date != null) {
            val sdf = createDateFormat("MM/dd/yyyy")
            sdf.timeZone = getAppTimeZone()
            returnDate = sdf.format(date)
        }
        return returnDate
    }

    fun parseIsoDate(isoDate: String?): Date? {
        val date: Date?
        if (isoDate == null || isoDate.isBlank()) {
            return null
        }
        // The pattern expects a numeric offset such as -0500 right after the seconds. Because the
        // offset is in the text, the parsed instant does not depend on this formatter's default
        // zone.
        val sdf = createDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ")
        date = try {
            sdf.parse(isoDate)
        } catch (pe: ParseException) {
            Timber.e(pe, "Error parsing %s", isoDate)
            return null
        }
        return date
    }

    fun createDateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US)

    fun formatDateWithPattern(date: Date, pattern: String): String {
        // Unlike createDateFormat, this uses Locale.ENGLISH, which affects month and day names in
        // the pattern.
        val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
        sdf.timeZone = getAppTimeZone()
        return sdf.format(date)
    }


    fun parseDateToMillis(date: String?): Long? {
        var returnVal: Long? = null
        // A null input skips parsing and returns null. A parse failure is logged and also returns
        // null.
        val sdf = createDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        try {
            returnVal = date?.let {
                sdf.parse(it)?.time
            }
        } catch (pe: ParseException) {
            Timber.e(pe, "setDatesInMillis: error parsing: date = %s", date)
        }
        return returnVal
    }

    fun formatTimeFromIso(isoDate: String?): String? {
        var result: String?
        if (TextUtils.isEmpty(isoDate)) return ""
        val sdf = createDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ")
        val resultFormat = createDateFormat("h:mm a")
        // Only the output formatter gets the app zone; the parsed instant is shown as local clock
        // time, for example an instant at 14:05 in that zone becomes "2:05 PM".
        resultFormat.timeZone = getAppTimeZone()
        return try {
            val resultDate: Date? = isoDate?.let { sdf.parse(it) }
            result = if (resultDate == null) {
                null
            } else {
                resultFormat.format(resultDate)
            }
            result
        } catch (pe: ParseException) {
            Timber.e(pe, "Error parsing %s", isoDate)
            ""
        }
    }

    /**
     * Tomorrow at 04:00 in the app time zone, in milliseconds.
     */
    fun getTomorrowStartMillis(): Long {
        val calendar = getAppCalendar()
        // A lenient Calendar rolls day overflow forward, so on the 31st of a month, day 32 becomes
        // the 1st of the next month at 04:00:00.
        calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH) + 1,
                4, 0, 0)
        return calendar.timeInMillis
    }

    fun getNextDayStartMillis(date: Date?): Long? {
        val calendar: Calendar
        if (date != null) {
            calendar = getAppCalendar()
            calendar.time = date
            // The given instant is first placed in the app zone, so "next day" follows that zone's
            // calendar date. A null date returns null.
            calendar.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH) + 1,
                    4, 0, 0)
            return calendar.timeInMillis
        }
        return null
    }

    /**
     * Mutates and returns the same Calendar instance, so callers holding it see the cleared time.
     */
    fun clearTimeOfDay(calendar: Calendar): Calendar {
        with(calendar) {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar
    }

    fun getTodayStartCalendar(): Calendar {
        // Gives midnight at the start of today in the app zone.
        return clearTimeOfDay(getAppCalendar())
    }

    fun getTodayStartMillis(): Long {
        return getTodayStartCalendar().timeInMillis
    }

}
