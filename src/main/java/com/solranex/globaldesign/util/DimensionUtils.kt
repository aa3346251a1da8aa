/*
 * Converts dp to pixels with the view's display metrics, and parses color strings with a fixed
 * fallback color.
 */
package com.solranex.globaldesign.util

import android.graphics.Color
import android.util.TypedValue
import android.view.View

fun dpToPx(dp: Int, view: View) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    view.resources.displayMetrics
)

/**
 * The float result is cut toward zero, not rounded; for example, 1.5dp at density 2.625 gives
 * 3.9375, which becomes 3.
 */
fun dpToPxInt(dp: Double, view: View): Int = TypedValue
    .applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        view.resources.displayMetrics
    ).toInt()

/**
 * Any string that Color.parseColor rejects, such as "blue2", gives the parsed "#222222".
 */
fun String.parseColorOrDefault(): Int? = try {
    Color.parseColor(this)
} catch (exception: Exception) {
    Color.parseColor("#222222") // Set a default color in case of an invalid color string
}
