/*
 * Computes the default display's pixel height multiplied by a scale factor.
 */
package com.solranex.ridereservation.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

fun screenHeightScaled(
    context: Context,
    scaleFactor: Double
): Double {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    // Any missing WindowManager or display returns 0.0 early; a height of 2000 with factor 0.5
    // gives 1000.0.
    val height = windowManager?.defaultDisplay?.let { display ->
        Point().also { point ->
            display.getSize(point)
        }.y
    }?.times(scaleFactor) ?: return 0.0

    return height
}
