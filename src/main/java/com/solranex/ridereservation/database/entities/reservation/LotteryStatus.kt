/*
 * Converts lottery states to and from lowercase text, so serializing a constant and parsing the
 * result gives back that same constant.
 */
package com.solranex.ridereservation.database.entities.reservation

import java.util.Locale

enum class LotteryStatus {
    DRAWING,
    DRAWN,
    NOT_DRAWN,
    NOTIFIED;

    companion object {
        /**
         * Matches without regard to letter case, so "DRAWN" and "drawn" both give DRAWN; null or
         * unrecognised text gives null.
         */
        fun parse(value: String?): LotteryStatus? =
            when (value?.lowercase(Locale.US)) {
                "drawing" -> DRAWING
                "drawn" -> DRAWN
                "not_drawn" -> NOT_DRAWN
                "notified" -> NOTIFIED
                else -> null
            }

        fun serialize(status: LotteryStatus): String =
            when (status) {
                DRAWING -> "drawing"
                DRAWN -> "drawn"
                NOT_DRAWN -> "not_drawn"
                NOTIFIED -> "notified"
            }
    }
}
