package com.talbeza.orlandoresort.ridereservation

import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.solranex.ridereservation.interfaces.ParkConfig

class RideReservationSettings : ParkConfig {
    /**
     * Debug builds use 30 seconds. Other builds use 21600 seconds, which is 6 × 60 × 60.
     */
    override val durationSeconds: Long
        get() = if (AppConfig.isDebug()) 30L else 21600L // 6 hours

    override val parkCode: String
        get() = "USH"

    override val parkTimezone: String
        get() = DateUtils.getParkTimezoneString()

    companion object
}
