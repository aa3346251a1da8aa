package com.solranex.coredatalayer.model.push

import com.google.gson.annotations.SerializedName

/**
 * Body of the push registration: the device's push token, its id and whether it wants pushes.
 */
data class PushRegistration(
    @SerializedName("Token") val token: String? = null,
    @SerializedName("DeviceId") val deviceId: String? = null,
    @SerializedName("Enabled") val enabled: Boolean = false
)
