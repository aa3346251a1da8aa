/*
 * Holds a registered wait-time alert mapped from the Gson fields RideId and Threshold, readable
 * only through getters.
 */
package com.solranex.coredatalayer.model.alert

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

/**
 * Both fields default to null, so a missing JSON key leaves its getter returning null.
 */
data class RegisteredWaitTimeAlert(
    @SerializedName("RideId")
    private var rideId: Long? = null,
    @SerializedName("Threshold")
    private var thresholdInMin: Int? = null
) : GsonObject() {

    fun getRideId(): Long? {
        return rideId
    }

    fun getThresholdInMin(): Int? {
        return thresholdInMin
    }
}
