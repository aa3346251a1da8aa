package com.solranex.ridereservation.network.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the reserve call: the reservation request under its own key.
 */
data class ReservationRequestBody(
    @SerializedName("create_reservation_request")
    val createReservationRequest: ReservationRequest
)
