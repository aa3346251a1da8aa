/*
 * One ticket with its error code strings; Gson can leave the non-null ticketId null when its key
 * is missing.
 */
package com.solranex.ridereservation.network.reservation.response

import com.google.gson.annotations.SerializedName

data class TicketItemResponse (
    @SerializedName("ticket_id")
    var ticketId: String,

    @SerializedName("ticket_error_codes")
    var ticketErrorCodes: List<String>? = null
)
