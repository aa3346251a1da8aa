/*
 * Request body for a reservation, which Gson writes under snake_case keys, pairing party tickets
 * with an availability id.
 */
package com.solranex.ridereservation.network.reservation.request

import com.google.gson.annotations.SerializedName
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem

data class ReservationRequest(
    @SerializedName("unticketed_guest_count")
    val unticketedGuestCount: Int,
    @SerializedName("parties")
    val parties: List<TicketsItem>,
    @SerializedName("availability_id")
    val availabilityId: String
)
