/*
 * Formats an epoch-millisecond time as text in the device's default time zone. The pattern
 * defaults to yyyy-MM-dd and is applied with Locale.ROOT.
 */
package com.talbeza.orlandoresort.utils.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    /**
     * @param format default value: "yyyy-MM-dd"
     */
    fun formatTime(timeMillis: Long, format: String = "yyyy-MM-dd"): String {
        // An invalid pattern throws IllegalArgumentException here.
        val dateFormatter = SimpleDateFormat(format, Locale.ROOT)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis

        return dateFormatter.format(calendar.time)
    }
}
