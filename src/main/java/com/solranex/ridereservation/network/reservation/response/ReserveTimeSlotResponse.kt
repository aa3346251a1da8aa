/*
 * Gson model holding the temporary ticket id returned after reserving a time slot.
 */
package com.solranex.ridereservation.network.reservation.response

import com.google.gson.annotations.SerializedName

data class ReserveTimeSlotResponse (
    @SerializedName("temporary_ticket_id")
    var tempTicketId: String? = null
)
