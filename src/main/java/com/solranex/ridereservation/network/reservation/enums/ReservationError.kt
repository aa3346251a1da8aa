/*
 * Translates a server reservation error code into an enum, ignoring case, with RESERVATION_ERROR
 * as the catch-all for null or unknown codes.
 */
package com.solranex.ridereservation.network.reservation.enums

import java.util.Locale

enum class ReservationError {
    INVALID_TICKETS,
    MAX_ALLOWED_RESERVATIONS,
    NOT_ENOUGH_SPOTS,
    QUEUE_CLOSED,
    QUEUE_SOLD_OUT,
    QUEUE_MAX_NUM_GUESTS,
    QUEUE_MAX_NUM_TICKETED_GUESTS,
    QUEUE_MAX_NUM_UNTICKETED_GUESTS,
    TIME_SLOT_NOT_AVAILABLE,
    TICKET_HAS_MAX_RESERVATIONS_FOR_QUEUE_FOR_DAY,

    /**
     * No code string maps here directly; it is reached only through the else branch.
     */
    RESERVATION_ERROR;

    companion object {
        /**
         * Enum names are often shorter than their codes, e.g. "queue_is_currently_closed" gives
         * QUEUE_CLOSED and "max_allowed_reservations_per_device" gives MAX_ALLOWED_RESERVATIONS,
         * so check this table rather than the names.
         */
        fun fromString(type: String?): ReservationError {
            return when (type?.lowercase(Locale.US)) {
                "invalid_tickets_found" -> INVALID_TICKETS
                "max_allowed_reservations_per_device" -> MAX_ALLOWED_RESERVATIONS
                "not_enough_spots_for_tickets_requested" -> NOT_ENOUGH_SPOTS
                "queue_is_currently_closed" -> QUEUE_CLOSED
                "queue_is_sold_out" -> QUEUE_SOLD_OUT
                "queue_maximum_number_of_guests" -> QUEUE_MAX_NUM_GUESTS
                "queue_maximum_number_of_ticketed_guests" -> QUEUE_MAX_NUM_TICKETED_GUESTS
                "queue_maximum_number_of_unticketed_guests" -> QUEUE_MAX_NUM_UNTICKETED_GUESTS
                "time_slot_not_available" -> TIME_SLOT_NOT_AVAILABLE
                "ticket_has_max_reservations_for_queue_for_day" -> TICKET_HAS_MAX_RESERVATIONS_FOR_QUEUE_FOR_DAY
                else -> RESERVATION_ERROR
            }
        }
    }
}
