/*
 * Defines string-valued style options for vertical gravity, horizontal gravity and font weight,
 * plus a helper that turns a color resource into a "#rrggbb" string.
 */
package com.solranex.ridereservation.ui.reservation.enums

import android.content.Context

class ReservationStyles {

    enum class VerticalGravity(val gravity: String) {
        BOTTOM("bottom"),
        TOP("top"),
        CENTER("center")
    }

    enum class HorizontalGravity(val gravity: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center")
    }

    enum class FontWeight(val weight: String) {
        ONE("one"),
        TWO("two"),
        THREE("three"),
        FOUR("four"),
        FIVE("five"),
        SIX("six")
    }

    companion object {
        // Hex string of the color without its alpha part
        fun toHexColor(context: Context, colorId: Int): String {
            // Converting to UInt first keeps the hex unsigned, so for example opaque red
            // 0xFFFF0000 gives "ffff0000", and dropping the first two characters leaves "#ff0000".
            return "#" + context.getColor(colorId).toUInt().toString(16).substring(2)
        }
    }

}
