/*
 * Models one reservation from the reservation list response, mapped field by field from JSON keys
 * by Gson. It nests the request block as a RequestResponseItem and a TimeSlotItem, and keeps
 * dates, expiry and statuses as raw strings without parsing them.
 */
package com.solranex.ridereservation.network.reservationlist

import com.google.gson.annotations.SerializedName
import com.solranex.ridereservation.network.common.response.TimeSlotItem

/**
 * Every field defaults to null, so a key missing from the JSON stays null. requestResponseItem is
 * read from the key request, and only its annotation links the two.
 */
data class ReservationResponseItem(
    @SerializedName("confirmation_number")
    val confirmationNumber: String? = null,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("request")
    val requestResponseItem: RequestResponseItem? = null,

    @SerializedName("instance_id")
    val instanceId: String? = null,

    @SerializedName("lottery_entry_id")
    val lotteryEntryId: String? = null,

    @SerializedName("lottery_status")
    val lotteryStatus: String? = null,

    @SerializedName("confirmation_expiry")
    val confirmationExpiry: String? = null,

    @SerializedName("queue_id")
    val queueId: String? = null,

    @SerializedName("time_slot")
    val timeSlot: TimeSlotItem? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("reracking_details_url")
    val rerackingDetailsUrl: String? = null,

    @SerializedName("is_lottery_winner")
    val isLotteryWinner: Boolean? = null
)
