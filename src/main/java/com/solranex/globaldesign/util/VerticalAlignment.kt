/*
 * Turns a vertical alignment string into a ConstraintLayout bias (0, 0.5 or 1) or a Gravity flag.
 * Both lookups ignore case and default to CENTER.
 */
package com.solranex.globaldesign.util

import android.view.Gravity
import java.util.Locale

enum class VerticalAlignment(val bias: Float, val gravity: Int) {
    TOP(0f, Gravity.TOP),
    CENTER(0.5f, Gravity.CENTER_VERTICAL),
    BOTTOM(1f, Gravity.BOTTOM);

    companion object {
        fun getBiasFor(alignment: String?): Float {
            // The text is lowercased with Locale.US, so "Bottom" matches "bottom"; null and any
            // other text, such as "middle", give 0.5.
            return when (alignment?.lowercase(Locale.US)) {
                "top" -> TOP.bias
                "bottom" -> BOTTOM.bias
                else -> CENTER.bias // Default to center if neither "top" nor "bottom"
            }
        }

        fun getGravityFor(alignment: String?): Int {
            return when (alignment?.lowercase(Locale.US)) {
                "top" -> TOP.gravity
                "bottom" -> BOTTOM.gravity
                else -> CENTER.gravity // Default to center if neither "top" nor "bottom"
            }
        }
    }
}
