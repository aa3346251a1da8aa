/*
 * Supplies fixed park settings to the ride reservation library: a duration, a park code and a
 * timezone taken from DateUtils.
 */
package com.talbeza.orlandoresort.ridereservation

import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.solranex.ridereservation.interfaces.ParkConfig

class RideReservationSettings : ParkConfig {
    /**
     * 21600 is 6 × 60 × 60. AppConfig.isDebug() is read on every call, so debug builds get 30
     * seconds.
     */
    override fun getDurationSeconds(): Long = if (AppConfig.isDebug()) 30L else 21600L // 6 hours

    override fun getParkCode(): String = "USH"

    override fun getParkTimezone(): String = DateUtils.getPacificZoneId()

    companion object
}
