/*
 * Applies RenderScript's intrinsic Gaussian blur to a bitmap, reading from an allocation backed by
 * the bitmap into a second allocation of the same type, then copying the result back so the
 * caller's bitmap is overwritten.
 */
package com.talbeza.orlandoresort.utils.image

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object ImageBlur {

    /**
     * Blurs the given bitmap in place.
     */
    fun applyBlur(script: RenderScript, image: Bitmap) {

        // Intrinsic Gaussian blur filter
        val bitmapAllocation = Allocation.createFromBitmap(script, image)
        val newBitmapAllocation = Allocation.createTyped(script, bitmapAllocation.type)
        // U8_4 means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
        val blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script))

        blurScript.setRadius(25f) // radius is 0 < r <= 25

        blurScript.setInput(bitmapAllocation)
        blurScript.forEach(newBitmapAllocation)
        newBitmapAllocation.copyTo(image)
    }
}
