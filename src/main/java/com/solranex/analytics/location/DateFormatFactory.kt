package com.solranex.analytics.location

import java.text.SimpleDateFormat
import java.util.Locale

internal class DateFormatFactory : () -> SimpleDateFormat {

    companion object {
        val instance = DateFormatFactory()
    }

    override fun invoke(): SimpleDateFormat {
        // "SSS" pads milliseconds to three digits: 5 ms prints "005", 123 prints "123".
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.JAPAN)
    }
}
