package com.solranex.mapkit.extensions

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions

/**
 * Makes a GroundOverlayOptions graphic a single solid color
 */
fun GroundOverlayOptions.withSolidColor(colorInHex: String): GroundOverlayOptions? {
    // Returns this same options instance with the image set, or null if colorInHex cannot be
    // parsed. The 512x512 bitmap is a single color, so stretching it to the overlay's bounds loses
    // nothing.
    var result: GroundOverlayOptions? = this

    // Try to prepare the bitmap, if color is invalid, return null
    try {
        // Parse the color for our bitmap
        val colorAsInt = Color.parseColor(colorInHex)

        // Make blank bitmap
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)

        // Set the color to the whole bitmap
        bitmap.eraseColor(colorAsInt)

        // Apply to the GroundOverlayOptions as image
        result = this.image(BitmapDescriptorFactory.fromBitmap(bitmap))
    } catch (ex: IllegalArgumentException) {
        // We couldn't parse the color, return null
        result = null
    }
    return result
}
