/*
 * Describes one device's alert registration as returned in JSON: switches for each notification
 * category, an in-park flag, the wait-time alerts set up and the ids with ride-open alerts.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.alert.RegisteredWaitTimeAlert

/**
 * Every field is nullable with a null default, so a missing key gives null rather than false or an
 * empty list, and callers must tell "off" apart from "not sent". "RideOpenAlerts" holds bare Long
 * ids, while "WaitTimeAlerts" holds full objects.
 */
data class RegisteredAlertsResponse(
    @SerializedName("DeviceId") val deviceId: String? = null,
    @SerializedName("WaitTimeNotifications") val waitTimeNotificationsOn: Boolean? = null,
    @SerializedName("InformationalNotifications") val informationalNotificationsOn: Boolean? = null,
    @SerializedName("ParkNewsNotifications") val parkNewsNotificationsOn: Boolean? = null,
    @SerializedName("EmergencyNotifications") val emergencyNotificationsOn: Boolean? = null,
    @SerializedName("RideOpenNotifications") val rideOpenNotificationsOn: Boolean? = null,
    @SerializedName("RideClosedNotifications") val rideClosedNotificationsOn: Boolean? = null,
    @SerializedName("InPark") val inPark: Boolean? = null,
    @SerializedName("WaitTimeAlerts") val waitTimeAlerts: List<RegisteredWaitTimeAlert>? = null,
    @SerializedName("RideOpenAlerts") val rideOpenAlertPoiIds: List<Long>? = null
)
