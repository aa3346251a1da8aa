package com.solranex.ridereservation.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the service's ISO 8601 dates and writes dates and times for display.
 */
object DateParser {

    /** Full timestamps with an offset or Z first, then local timestamps and plain dates, read as UTC. */
    private val PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mmXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    )

    /** Returns null for a null, blank or unreadable text. */
    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text.trim()) ?: continue
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /** The medium date of the locale, e.g. "May 1, 2024"; empty for a null date. */
    fun formatDate(date: Date?, locale: Locale, timeZone: TimeZone = TimeZone.getDefault()): String {
        if (date == null) return ""
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        format.timeZone = timeZone
        return format.format(date)
    }

    /** Start and end time of the locale, e.g. "2:00 PM - 2:15 PM". */
    fun formatTimeRange(from: Date, thru: Date, locale: Locale, timeZone: TimeZone): String =
        "${formatTime(from, locale, timeZone)} - ${formatTime(thru, locale, timeZone)}"

    /** The hour that a group of slots starts, e.g. "2 PM", or "14:00" in 24-hour locales. */
    fun formatHour(date: Date, locale: Locale, timeZone: TimeZone): String {
        val timePattern = (DateFormat.getTimeInstance(DateFormat.SHORT, locale) as? SimpleDateFormat)?.toPattern() ?: "HH:mm"
        val pattern = if (timePattern.contains('a')) "h a" else "HH:mm"
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = timeZone
        return format.format(date)
    }

    private fun formatTime(date: Date, locale: Locale, timeZone: TimeZone): String {
        val format = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        format.timeZone = timeZone
        return format.format(date)
    }
}
