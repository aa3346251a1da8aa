/*
 * Converts reservation states to and from lowercase text. Each of the seven constants serializes
 * to its lowercase name, which parse maps back to the same constant.
 */
package com.solranex.ridereservation.database.entities.reservation

import java.util.Locale

enum class ReservationStatus {
    ACCEPTED,
    CANCELLED,
    EXPIRED,
    REJECTED,
    RERACKED,
    USED,
    ACCEPTED_PRE_ENTRY;

    companion object {
        /**
         * Lowercases with Locale.US before matching, so the result does not depend on the device
         * locale, and "ACCEPTED_PRE_ENTRY" gives ACCEPTED_PRE_ENTRY. Null or unrecognised text
         * gives null, which makes ReservationEntity.fromResponse drop the item.
         */
        fun parse(value: String?): ReservationStatus? =
            when (value?.lowercase(Locale.US)) {
                "accepted" -> ACCEPTED
                "expired" -> EXPIRED
                "accepted_pre_entry" -> ACCEPTED_PRE_ENTRY
                "rejected" -> REJECTED
                "reracked" -> RERACKED
                "used" -> USED
                "cancelled" -> CANCELLED
                else -> null
            }

        fun serialize(status: ReservationStatus): String =
            when (status) {
                ACCEPTED -> "accepted"
                CANCELLED -> "cancelled"
                EXPIRED -> "expired"
                REJECTED -> "rejected"
                RERACKED -> "reracked"
                USED -> "used"
                ACCEPTED_PRE_ENTRY -> "accepted_pre_entry"
            }
    }
}
