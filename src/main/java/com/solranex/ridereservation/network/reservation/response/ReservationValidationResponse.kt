/*
 * Validation result holding reservation error code strings plus the failed tickets, each with its
 * own error codes.
 */
package com.solranex.ridereservation.network.reservation.response

import com.google.gson.annotations.SerializedName

data class ReservationValidationResponse (
    @SerializedName("reservation_error_codes")
    var reservationError: List<String>? = null,

    @SerializedName("invalid_tickets")
    var invalidTickets: List<TicketItemResponse>? = null
)
