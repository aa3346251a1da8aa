/*
 * Translates a per-ticket error code into an enum, ignoring case, with a nullable result unlike
 * the other status parsers.
 */
package com.solranex.ridereservation.network.reservation.enums

import java.util.Locale

enum class TicketError {
    QUEUE_DOES_NOT_ALLOW_CHILD_TICKETS,
    HAS_RESERVATION_IN_QUEUE,
    HAS_MAX_RESERVATION_FOR_QUEUE,
    HAS_MAX_SELECTIONS_FOR_QUEUE_GROUP,
    NOT_IN_PARK_FOR_REQUIRED_TIME,
    /**
     * Returned only for the literal code "ticket_error"; unlike the other parsers' catch-all
     * values, it is never a fallback.
     */
    TICKET_ERROR;

    companion object {
        // Unknown or missing codes yield null
        fun fromString(type: String?): TicketError? {
            // With Locale.US lowercasing, "TICKET_ERROR" and "ticket_error" both match the same
            // branch.
            return when (type?.lowercase(Locale.US)) {
                "queue_does_not_allow_for_child_tickets" -> QUEUE_DOES_NOT_ALLOW_CHILD_TICKETS
                "ticket_has_max_selections_for_queue_group" -> HAS_MAX_SELECTIONS_FOR_QUEUE_GROUP
                "ticket_error" -> TICKET_ERROR
                "ticket_has_max_reservations_for_queue" -> HAS_MAX_RESERVATION_FOR_QUEUE
                "ticket_has_reservation_in_queue" -> HAS_RESERVATION_IN_QUEUE
                "ticket_not_in_park_for_required_time" -> NOT_IN_PARK_FOR_REQUIRED_TIME
                else -> null
            }
        }
    }
}
