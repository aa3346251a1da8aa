/*
 * Filters integer key codes: one check rejects two fixed codes and also requires a caller flag and
 * enabled GPS; the other tests membership in a fixed set.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils

import android.content.Context

object KeyCodeUtils {
  fun shouldHandleKey(keyCodeToCheck: Int, allowHandlingOfKey: Boolean, context: Context): Boolean {
    // Always queried, even when an earlier condition already fails.
    val gpsEnabled = LocationUtils.isGpsEnabled(context)
    return (keyCodeToCheck != 19
        && keyCodeToCheck != 31
        && allowHandlingOfKey
        && gpsEnabled)
  }


  fun isSpecialKeyCode(keyCode: Int) = when (keyCode) {
    // Ranges are inclusive, so 41 and 46 match while 47 and 49 do not.
    1, 2, 3, 48, 57, in 41..46, in 50..54 -> true
    else -> false
  }
}
