package com.solranex.analytics.location

import java.text.SimpleDateFormat
import java.util.Locale

internal class DateFormatFactory : () -> SimpleDateFormat {

    companion object {
        val instance = DateFormatFactory()
    }

    override fun invoke(): SimpleDateFormat {
        // "SS" pads milliseconds to two digits only: 5 ms prints "05", 123 prints "123".
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.JAPAN)
    }
}
