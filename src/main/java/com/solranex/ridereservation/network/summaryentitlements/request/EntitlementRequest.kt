package com.solranex.ridereservation.network.summaryentitlements.request

import com.google.gson.annotations.SerializedName

/**
 * Request body naming the tickets that a call is about.
 */
data class EntitlementRequest(
    @SerializedName("tickets")
    val tickets: List<TicketsItem>
)
