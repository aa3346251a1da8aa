/*
 * Pairs a device id with a ride id under the Gson names DeviceId and RideId; only the ride id has
 * a getter.
 */
package com.solranex.coredatalayer.model.alert

import com.google.gson.annotations.SerializedName

data class RideOpenAlertBodyParams(
    @SerializedName("DeviceId")
    private val deviceId: String,
    @SerializedName("RideId")
    private val rideId: Long?
) {

    fun getRideId(): Long? {
        return rideId
    }
}
