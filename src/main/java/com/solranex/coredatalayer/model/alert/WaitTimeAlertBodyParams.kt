/*
 * Pairs a device id with a ride id and a threshold in minutes, under the Gson names DeviceId,
 * RideId and Threshold.
 */
package com.solranex.coredatalayer.model.alert

import com.google.gson.annotations.SerializedName

/**
 * The device id must be non-null; ride id and threshold may be null and have getters.
 */
data class WaitTimeAlertBodyParams(
    @SerializedName("DeviceId")
    private val deviceId: String,
    @SerializedName("RideId")
    private val rideId: Long?,
    @SerializedName("Threshold")
    private val thresholdInMin: Int?
) {

    fun getRideId(): Long? {
        return rideId
    }

    fun getThresholdInMin(): Int? {
        return thresholdInMin
    }
}
