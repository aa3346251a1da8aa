/*
 * Defines the Room-stored reservation row, keyed by confirmation number, and builds it from a
 * network response item. fromResponse copies and parses the response fields, then returns null
 * unless the confirmation number, both time-slot bounds, the status and the lottery status are all
 * present and recognised. Callers must therefore handle a missing entity.
 */
package com.solranex.ridereservation.database.entities.reservation

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solranex.ridereservation.network.common.response.TimeSlotItem
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem
import com.solranex.ridereservation.utils.DateParser

@Entity
data class ReservationEntity(
    @PrimaryKey
    val confirmationNumber: String,
    @Embedded
    val requestResponseItem: Request,
    val lotteryEntryId: String?,
    val lotteryStatus: LotteryStatus?,
    val confirmationExpiry: String?,
    val queueId: String?,
    @Embedded
    val timeSlot: TimeSlot,
    val status: ReservationStatus,
    val rerackingDetailsUrl: String?,
    val reservationImage: String?,
    val isLotteryWinner: Boolean?
) {
    companion object {
        /**
         * The reservation image comes from the caller rather than from the response item, and may
         * be null.
         */
        fun fromResponse(reservationResponseItem: ReservationResponseItem, reservationImage: String?): ReservationEntity? {
            val confirmationNumber = reservationResponseItem.confirmationNumber
            val requestItem = reservationResponseItem.requestResponseItem

            // A Request is always built, even when the response has no request item, in which case
            // all its fields are null. parties keeps only non-null ticket ids: two parties where
            // one lacks a ticketId give a one-element list, and null parties stay null.
            val requestResponseItem: Request = Request(
                unticketedGuestCount = requestItem?.unticketedGuestCount,
                parties = requestItem?.parties?.mapNotNull { it?.ticketId },
                availabilityId = requestItem?.availabilityId
            )

            val lotteryEntryId: String? = reservationResponseItem.lotteryEntryId

            val lotteryStatusText: String? = reservationResponseItem.lotteryStatus
            val confirmationExpiry: String? = reservationResponseItem.confirmationExpiry
            val queueId: String? = reservationResponseItem.queueId

            val timeSlotItem: TimeSlotItem? = reservationResponseItem.timeSlot
            val from = DateParser.parseDate(timeSlotItem?.from)
            val thru = DateParser.parseDate(timeSlotItem?.thru)
            // A TimeSlot exists only when both bounds parse, so a single unparseable bound
            // discards the whole reservation at the final check.
            val timeSlot = if (from != null && thru != null) {
                TimeSlot(
                    from = from,
                    thru = thru
                )
            } else {
                null
            }


            val statusText = reservationResponseItem.status
            // Unrecognised status text parses to null, which also discards the reservation.
            val status = statusText?.let { ReservationStatus.parse(it) }
            val rerackingDetailsUrl = reservationResponseItem.rerackingDetailsUrl
            val lotteryWinner = reservationResponseItem.isLotteryWinner

            val lotteryStatus = lotteryStatusText?.let { LotteryStatus.parse(it) }

            // Only these four values are required; lotteryEntryId, confirmationExpiry, queueId,
            // rerackingDetailsUrl and isLotteryWinner may be null without rejecting the item.
            return if (confirmationNumber != null && timeSlot != null && status != null && lotteryStatus != null) {
                ReservationEntity(
                    confirmationNumber = confirmationNumber,
                    requestResponseItem = requestResponseItem,
                    lotteryEntryId = lotteryEntryId,
                    lotteryStatus = lotteryStatus,
                    status = status,
                    confirmationExpiry = confirmationExpiry,
                    queueId = queueId,
                    rerackingDetailsUrl = rerackingDetailsUrl,
                    reservationImage = reservationImage,
                    timeSlot = timeSlot,
                    isLotteryWinner = lotteryWinner
                )
            } else {
                null
            }
        }
    }
}
