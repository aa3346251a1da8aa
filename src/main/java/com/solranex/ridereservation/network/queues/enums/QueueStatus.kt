package com.solranex.ridereservation.network.queues.enums

import java.util.Locale

/**
 * Enum that represents Queue Status found on the queue
 * @property AVAILABLE - queue is available either at the kiosks or on mobile
 * @property AVAILABLE_KIOSK_ONLY - queue is available at the kiosks only
 * @property SOLD_OUT - queue is sold out
 * @property NO_NUMBERED_TICKET - queue has no numbered tickets
 * @property CLOSED_TEMPORARILY - queue is closed temporarily
 * @property CLOSED_ALL_DAY - queue is closed for the day
 * @property AVAILABLE_MOBILE_ONLY - queue is available on mobile only
 * @property LOTTERY_ON - queue is in lottery mode
 * @property LOTTERY_COMPLETE - queue is done with lottery mode
 */
enum class QueueStatus {
    /**
     * Each constant needs a branch in both fromString and toWireName, or it parses to null and
     * maps to a null name.
     */
    AVAILABLE,
    AVAILABLE_KIOSK_ONLY,
    SOLD_OUT,
    NO_NUMBERED_TICKET,
    CLOSED_TEMPORARILY,
    CLOSED_ALL_DAY,
    AVAILABLE_MOBILE_ONLY,
    LOTTERY_ON,
    LOTTERY_COMPLETE;
    
    companion object {
        /** Parses a status string case-insensitively; returns null for null or unknown values. */
        fun fromString(status: String?): QueueStatus? {
            // Locale.US keeps lower-casing independent of the device locale; under Turkish rules
            // 'I' does not become 'i', so upper-case input would stop matching.
            return when(status?.lowercase(Locale.US)) {
                "available" -> AVAILABLE
                "no_numbered_ticket" -> NO_NUMBERED_TICKET
                "available_mobile_only" -> AVAILABLE_MOBILE_ONLY
                "closed_all_day" -> CLOSED_ALL_DAY
                "available_kiosk_only" -> AVAILABLE_KIOSK_ONLY
                "lottery_complete" -> LOTTERY_COMPLETE
                "lottery_on" -> LOTTERY_ON
                "sold_out" -> SOLD_OUT
                "closed_temporarily" -> CLOSED_TEMPORARILY
                else -> null
            }
        }

        /** Lower-case string form of a status, or null for a null status. */
        fun toWireName(value: QueueStatus?): String? = when(value) {
            // These names round-trip, so fromString(toWireName(x)) returns x for every constant.
            AVAILABLE -> "available"
            AVAILABLE_KIOSK_ONLY -> "available_kiosk_only"
            SOLD_OUT -> "sold_out"
            NO_NUMBERED_TICKET -> "no_numbered_ticket"
            CLOSED_TEMPORARILY -> "closed_temporarily"
            CLOSED_ALL_DAY -> "closed_all_day"
            AVAILABLE_MOBILE_ONLY -> "available_mobile_only"
            LOTTERY_ON -> "lottery_on"
            LOTTERY_COMPLETE -> "lottery_complete"
            else -> null
        }
    }
}
