/*
 * Lists the ticket entitlement statuses and converts them to and from lowercase keys. MISSING is
 * the fallback for absent or unknown text and has no key of its own.
 */
package com.solranex.ridereservation.database.entities.tickets

import java.util.Locale

enum class TicketStatus {
    BLOCKED,
    EXPIRED,
    INACTIVE,
    REPRINTED,
    RETURNED,
    UPGRADED,
    VALID,
    VOIDED,
    EXISTS,
    MISSING;

    companion object {
        /**
         * Never returns null. Null input or an unmatched string such as "active" becomes MISSING,
         * and lowercasing with Locale.US makes "VALID" match too.
         */
        fun fromString(string: String?): TicketStatus {
            return when(string?.lowercase(Locale.US)) {
                "blocked" -> BLOCKED
                "expired" -> EXPIRED
                "inactive" -> INACTIVE
                "reprinted" -> REPRINTED
                "returned" -> RETURNED
                "upgraded" -> UPGRADED
                "valid" -> VALID
                "voided" -> VOIDED
                "exists" -> EXISTS
                else -> MISSING
            }
        }

        fun toKey(status: TicketStatus): String? {
            return when(status) {
                BLOCKED -> "blocked"
                EXPIRED -> "expired"
                INACTIVE -> "inactive"
                REPRINTED -> "reprinted"
                RETURNED -> "returned"
                UPGRADED -> "upgraded"
                VALID -> "valid"
                VOIDED -> "voided"
                EXISTS -> "exists"
                // MISSING is written as null, and fromString turns null back into MISSING, so the
                // value survives saving and reading.
                MISSING -> null
            }
        }
    }
}
