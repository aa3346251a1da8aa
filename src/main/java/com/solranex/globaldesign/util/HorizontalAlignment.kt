/*
 * Turns a horizontal alignment string into a ConstraintLayout bias (0, 0.5 or 1) or a Gravity
 * flag. Both lookups ignore case and default to CENTER.
 */
package com.solranex.globaldesign.util

import android.view.Gravity
import java.util.Locale

enum class HorizontalAlignment(val bias: Float, val gravity: Int) {
    LEFT(0f, Gravity.LEFT),
    CENTER(0.5f, Gravity.CENTER_HORIZONTAL),
    RIGHT(1f, Gravity.RIGHT);

    companion object {
        fun getBiasFor(alignment: String?): Float {
            // The text is lowercased with Locale.US, so "LEFT" and "Left" both match, whatever the
            // device locale; null gives null and takes the else branch.
            return when (alignment?.lowercase(Locale.US)) {
                "left" -> LEFT.bias
                "right" -> RIGHT.bias
                else -> CENTER.bias // Default to center if neither "left" nor "right"
            }
        }

        fun getGravityFor(alignment: String?): Int {
            return when (alignment?.lowercase(Locale.US)) {
                "left" -> LEFT.gravity
                "right" -> RIGHT.gravity
                else -> CENTER.gravity // Default to center if neither "left" nor "right"
            }
        }
    }
}
