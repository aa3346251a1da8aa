package com.solranex.coredatalayer.model.appointmentticket

import com.google.gson.annotations.SerializedName

/**
 * The error body that the service answers a failed ticket request with.
 */
data class AppointmentTicketError(
    @SerializedName("Message") val message: String? = null
)
