/*
 * Returns the default display's height in pixels times a scale factor, so 2000 px at 0.5 gives
 * 1000.0. The result is 0.0 when no WindowManager is available.
 */
@file:JvmName("ScreenUtils")

package com.talbeza.orlandoresort.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

fun getScaledScreenHeight(context: Context, scale: Double): Double {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0.0
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.y * scale
}
