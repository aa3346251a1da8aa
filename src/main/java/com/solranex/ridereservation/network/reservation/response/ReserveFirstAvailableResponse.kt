/*
 * Gson model for a first-available reservation with the chosen availability and a temporary ticket
 * id, both nullable.
 */
package com.solranex.ridereservation.network.reservation.response

import com.google.gson.annotations.SerializedName

data class ReserveFirstAvailableResponse (
    @SerializedName("availability")
    var availability: ReservationAvailabilityResponse? = null,

    @SerializedName("temporary_ticket_id")
    var tempTicketId: String? = null
)
