/*
 * Gson model for one availability entry; every field is nullable, so keys missing from the JSON
 * leave fields null.
 */
package com.solranex.ridereservation.network.reservation.response

import com.google.gson.annotations.SerializedName
import com.solranex.ridereservation.network.common.response.TimeSlotItem

/**
 * Status fields stay raw strings here, and the matching fromString parsers map them, sending null
 * to their error values.
 */
data class ReservationAvailabilityResponse (

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("inventory_available")
    val inventoryAvailable: Long? = null,

    @SerializedName("inventory_status")
    val inventoryStatus: String? = null,

    @SerializedName("is_in_lottery_mode")
    val isInLotteryMode: Boolean? = null,

    @SerializedName("lottery_status")
    val lotteryStatus: String? = null,

    @SerializedName("reason_unavailable")
    val reasonUnavailable: String? = null,

    @SerializedName("time_slot")
    val timeSlot: TimeSlotItem? = null
)
