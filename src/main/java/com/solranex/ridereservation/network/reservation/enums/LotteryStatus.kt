/*
 * Parses a lottery status string case-insensitively into an enum, and null or unknown text becomes
 * LOTTERY_ERROR.
 */
package com.solranex.ridereservation.network.reservation.enums

import java.util.Locale

enum class LotteryStatus {
    DRAWING, DRAWN, NOT_DRAWN, NOTIFIED, LOTTERY_ERROR;

    companion object {
        fun fromString(lotteryStatus: String?): LotteryStatus {
            // The match expects "notdrawn" with no underscore, so "not_drawn" falls through to
            // LOTTERY_ERROR.
            return when (lotteryStatus?.lowercase(Locale.US)) {
                "drawn" -> DRAWN
                "notdrawn" -> NOT_DRAWN
                "notified" -> NOTIFIED
                "drawing" -> DRAWING
                else -> LOTTERY_ERROR
            }
        }    }
}
