/*
 * Draws a count badge onto a marker icon. The drawable is decoded into a mutable bitmap, and the
 * count is measured, then drawn inside a filled circle with a ring, right of the icon's center
 * near the top. All sizes go through dpToPx, so they scale with screen density.
 */
package com.solranex.mapkit.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.style.TypeWeight
import com.solranex.globaldesign.style.TypefaceLoader
import com.solranex.mapkit.MapColorIds

fun String.createMarkerBitmap(
    ctx: Context?,
    selectedIcon: Int,
    count: String
): Bitmap {
    // The copy is made mutable because a Canvas can only draw into a mutable bitmap.
    val baseBitmap: Bitmap =
        BitmapFactory.decodeResource(ctx?.resources, selectedIcon)
            .copy(Bitmap.Config.ARGB_8888, true)
    val roboto = ctx?.let { TypefaceLoader.createTypeface(it, TypeWeight.TYPE_WEIGHT_2, Typeface.NORMAL) }
    val paint = Paint().apply {
        this.color = Color.WHITE
        this.typeface = Typeface.create(roboto, Typeface.BOLD)
        this.textAlign = Paint.Align.CENTER
        this.textSize = ctx.dpToPx(11).toFloat()
    }

    val textRect = Rect()
    paint.getTextBounds(count, 0, count.length, textRect)
    val canvasForMarker = Canvas(baseBitmap)
    // Use a smaller text size when the count does not fit on the marker
    if (textRect.width() >= canvasForMarker.width - 4) {
        // Measuring again after shrinking keeps textRect in step with the 7dp size used for
        // placement below.
        paint.textSize = ctx.dpToPx(7).toFloat()
        paint.getTextBounds(count, 0, count.length, textRect)
    }
    // Example: a 72px-wide icon with a 10x8px text box gives x = 36 + 10 = 46 and y = 8 + 10 = 18.
    // Both circles then center at (46, 14), and the text baseline sits at 18.
    val x = (canvasForMarker.width / 2 + textRect.width())
    val y = (textRect.height() + (textRect.height() + 2))
    val color = ctx?.let { ContextCompat.getColor(it, MapColorIds.titleColor) }

    // The ring is drawn first in the paint's current white with radius height + 2. The fill drawn
    // next has radius height + 1, so a white outline remains.
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = ctx.dpToPx(2).toFloat()
    paint.flags = Paint.ANTI_ALIAS_FLAG
    canvasForMarker.drawCircle(
        x.toFloat(),
        (y - textRect.height() / 2).toFloat(),
        (textRect.height() + 2).toFloat(),
        paint
    )
    paint.style = Paint.Style.FILL
    // The badge fill uses titleColor only when a context exists; without one it stays white.
    color?.let {
        paint.color = Color.parseColor("#FF0574F0")
        paint.color = it
    }
    canvasForMarker.drawCircle(
        x.toFloat(),
        (y - textRect.height() / 2).toFloat(),
        (textRect.height() + 1).toFloat(),
        paint
    )
    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL
    canvasForMarker.drawText(
        count,
        x.toFloat(),
        y.toFloat(),
        paint
    )

    return baseBitmap
}

/**
 * Falls back to density 1 when there is no context or metrics. Adding 0.5 rounds to the nearest
 * pixel: 11dp at density 2.75 gives 30.25 + 0.5 = 30.75, truncated to 30.
 */
private fun Context?.dpToPx(dp: Int): Int {
    var density = 1f
    this?.resources?.displayMetrics?.let {
        density = it.density
    }

    return (dp * density + 0.5f).toInt()
}
