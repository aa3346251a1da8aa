/*
 * Gson writes each property under its SerializedName key. Id is the only nullable property, and
 * the other three must be given.
 */
package com.solranex.coredatalayer.model.appointmentticket

import com.google.gson.annotations.SerializedName

data class AppointmentTimeBodyParams(
    @SerializedName("AppointmentTimeId")
    val appointmentTimeId: Long,
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("Id")
    val appointmentId: Long?,
    @SerializedName("DistributionPoint")
    val distributionPoint: String
)
