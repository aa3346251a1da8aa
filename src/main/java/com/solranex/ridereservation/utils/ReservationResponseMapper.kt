/*
 * Converts reservation network responses into app models without keeping any state between calls.
 * groupSlotsByHour filters availability items through the private toAvailabilitySlot and puts the
 * slots it keeps into buckets keyed by hour, in a TreeMap. Validation results become reservation
 * errors plus per-ticket error codes, whether they arrive as a parsed response or as a raw JSON
 * ResponseBody. Reservation responses are combined with the rider selection into ReservedSlot
 * objects, and queue limits are clamped into party-size limits.
 */
package com.solranex.ridereservation.utils

import com.solranex.ridereservation.database.PassEntity
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilityByHour
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlot
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.network.reservation.enums.InventoryStatus
import com.solranex.ridereservation.network.reservation.enums.LotteryStatus
import com.solranex.ridereservation.network.reservation.enums.ReservationError
import com.solranex.ridereservation.network.reservation.enums.TicketError
import com.solranex.ridereservation.network.reservation.response.ReservationAvailabilityResponse
import com.solranex.ridereservation.network.reservation.response.ReservationValidationResponse
import com.solranex.ridereservation.network.reservation.response.ReserveFirstAvailableResponse
import com.solranex.ridereservation.network.reservation.response.ReserveTimeSlotResponse
import com.solranex.ridereservation.network.reservation.response.TicketItemWithErrorCode
import com.solranex.ridereservation.ui.reservation.androidviewmodel.GuestSelectionViewModel
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.uprnetworking.common.NetworkUtils
import com.solranex.uprnetworking.response.GsonObject
import okhttp3.ResponseBody
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.TreeMap

object ReservationResponseMapper {

    fun groupSlotsByHour(
        items: List<ReservationAvailabilityResponse?>?,
        showAll: Boolean
    ): AvailabilityByHour {
        // TreeMap keeps the hour keys in ascending order, so the result lists hours
        // chronologically.
        val grouped = TreeMap<Date, AvailabilitySlotsHolder>()

        items?.forEach { item ->
            if (item == null) return@forEach
            // The filter requires lottery mode to equal showAll, so true keeps only lottery-mode
            // slots and false keeps only non-lottery ones.
            val slot = item.toAvailabilitySlot(showAll) ?: return@forEach
            // Slots are grouped under the start of their hour in UTC
            val hourStart = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                // For example, a slot starting at 14:37:12.500 UTC lands under the 14:00:00.000
                // UTC key.
                time = slot.from
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            val holder = grouped.getOrPut(hourStart) {
                // A sorted set orders slots by AvailabilitySlot's natural ordering, and a slot
                // that compares equal to one already present is not added.
                AvailabilitySlotsHolder(sortedSetOf<AvailabilitySlot>())
            }
            holder.slots.add(slot)
        }

        return AvailabilityByHour(grouped)
    }

    fun toResponseData(response: ReservationValidationResponse): ReservationValidationWithErrorCode {
        // A null error list yields an empty list rather than null.
        val reservationErrors = response.reservationError?.map(ReservationError::fromString).orEmpty()
        // Null entries and tickets without an ID are dropped.
        val invalidTicketIds = response.invalidTickets?.mapNotNull { ticketItem ->
            val ticketId = ticketItem?.ticketId
            if (ticketItem == null || ticketId == null) {
                null
            } else {
                // A null code list becomes a single generic TICKET_ERROR, which errorMessage
                // checks first; an empty code list stays empty.
                TicketItemWithErrorCode(
                    ticketId = ticketId,
                    ticketErrorCodes = ticketItem.ticketErrorCodes?.map(PassEntity::fromValue)
                        ?: listOf(PassEntity.ErrorCodeTicketError(TicketError.TICKET_ERROR))
                )
            }
        }.orEmpty()

        return ReservationValidationWithErrorCode(reservationErrors, invalidTicketIds)
    }

    fun parseResponseBody(response: ResponseBody?): ReservationValidationWithErrorCode? {
        if (response == null) return null
        val json: String = NetworkUtils.readBody(response)
        val raw: ReservationValidationResponse? =
            GsonObject.fromJson(json, ReservationValidationResponse::class.java)
        // Returns null when the JSON deserializes to null.
        return raw?.let { toResponseData(it) }
    }

    fun toSelectedReservation(
        item: ReserveFirstAvailableResponse?,
        riderSelection: RiderSelection
    ): ReservedSlot? {
        if (item == null) return null
        // Both a usable slot and a non-blank temp ticket ID are required; a whitespace-only ID
        // returns null.
        val slot = item.availability?.toAvailabilitySlot() ?: return null
        val tempId = item.tempTicketId?.takeIf { it.isNotBlank() } ?: return null
        return ReservedSlot(
            availabilitySlot = slot,
            tempReservationId = tempId,
            numTicketedGuests = riderSelection.selectedTickets.size,
            numUnticketedGuests = riderSelection.nonTicketedCount
        )
    }

    fun toReservationWithSlot(
        item: ReserveTimeSlotResponse?,
        availabilitySlot: AvailabilitySlot,
        riderSelection: RiderSelection
    ): ReservedSlot? {
        // Only a null or empty temp ticket ID returns null; the caller's slot is used unchanged.
        val tempId = item?.tempTicketId?.takeIf { it.isNotEmpty() } ?: return null
        return ReservedSlot(
            availabilitySlot = availabilitySlot,
            tempReservationId = tempId,
            numTicketedGuests = riderSelection.selectedTickets.size,
            numUnticketedGuests = riderSelection.nonTicketedCount
        )
    }

    /**
     * Example: 4 ticketed, non-ticketed allowed with a limit of 3, and a party size of 6 give a
     * total of 7, capped to 6; ticketed stays 4 and non-ticketed stays 3, so the result is (6, 4,
     * 3).
     */
    fun toQueueProgress(queueEntity: QueueAvailability): GuestSelectionViewModel.PartyLimits {
        val allowsNonTicketed = queueEntity.allowNonTicketedGuests
        var maxGuests = queueEntity.maxNumberOfTicketedGuests +
            if (allowsNonTicketed) queueEntity.maxNumberOfNonTicketedGuestsAllowed else 0
        // The party-size limit replaces the sum whenever it is not larger.
        if (queueEntity.maxReservationPartySize <= maxGuests) {
            maxGuests = queueEntity.maxReservationPartySize
        }
        // Negative inputs are clamped so no limit goes below zero.
        if (maxGuests < 0) maxGuests = 0

        val maxTicketedGuests = if (queueEntity.maxNumberOfTicketedGuests > maxGuests) {
            maxGuests
        } else {
            queueEntity.maxNumberOfTicketedGuests
        }

        var maxNonTicketedGuests = if (!allowsNonTicketed) {
            0
        } else {
            // When the non-ticketed limit reaches the total, it falls back to total minus one,
            // keeping room for one ticketed guest; a limit of 6 with a total of 6 gives 5.
            queueEntity.maxNumberOfNonTicketedGuestsAllowed.takeIf { it < maxGuests }
                ?: (maxGuests - 1)
        }
        // With a total of 0, the fallback gives -1, which is clamped to 0 here.
        if (maxNonTicketedGuests < 0) maxNonTicketedGuests = 0

        return GuestSelectionViewModel.PartyLimits(
            maxPartySize = maxGuests,
            maxTicketedGuests = maxTicketedGuests,
            maxNonTicketedGuests = maxNonTicketedGuests
        )
    }

    /**
     * Returns null if the ID, date or either time-slot bound is missing or fails to parse, if the
     * status is neither AVAILABLE nor LIMITED_AVAILABILITY, or if lottery mode differs from
     * showAll. The default false makes toSelectedReservation accept only non-lottery slots.
     */
    private fun ReservationAvailabilityResponse.toAvailabilitySlot(showAll: Boolean = false): AvailabilitySlot? {
        val id = id
        val date = DateParser.parseDate(date)
        val inventoryStatus = InventoryStatus.fromString(inventoryStatus)
        // A missing lottery flag counts as not in lottery mode.
        val lotteryMode = isInLotteryMode ?: false
        val lotteryStatus = LotteryStatus.fromString(lotteryStatus)
        val timeSlotFrom = DateParser.parseDate(timeSlot?.from)
        val timeSlotThru = DateParser.parseDate(timeSlot?.thru)

        val isAvailable = inventoryStatus == InventoryStatus.AVAILABLE ||
            inventoryStatus == InventoryStatus.LIMITED_AVAILABILITY
        val isLottery = lotteryMode
        if (id == null || date == null || timeSlotFrom == null || timeSlotThru == null || !isAvailable || isLottery != showAll) {
            return null
        }

        return AvailabilitySlot(
            date = date,
            id = id,
            inventoryStatus = inventoryStatus,
            isInLotteryMode = isLottery,
            lotteryStatus = lotteryStatus,
            from = timeSlotFrom,
            thru = timeSlotThru
        )
    }
}
