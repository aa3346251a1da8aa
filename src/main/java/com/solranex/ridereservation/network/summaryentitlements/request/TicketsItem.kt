/*
 * Builds one ticket entry for a summary entitlements request; ticketId is required and isVisualId
 * is sent as true unless given.
 */
package com.solranex.ridereservation.network.summaryentitlements.request

import com.google.gson.annotations.SerializedName

data class TicketsItem(

    @SerializedName("ticket_id")
    val ticketId: String,

    @SerializedName("is_visual_id")
    val isVisualId: Boolean = true
)
