package com.solranex.core.utils

import android.content.Context
import timber.log.Timber
import kotlin.math.abs

object DpiBucketUtils {

    private val densityDpiMap by lazy {
        hashMapOf(
            120 to ScreenDensity.DENSITY_LOW.densityDpi,
            160 to ScreenDensity.DENSITY_MEDIUM.densityDpi,
            240 to ScreenDensity.DENSITY_HIGH.densityDpi,
            320 to ScreenDensity.DENSITY_XHIGH.densityDpi,
            480 to ScreenDensity.DENSITY_XXHIGH.densityDpi
        )
    }

    private val imageSizeDpiMap by lazy {
        hashMapOf(
            120 to ImageSize.IMAGE_SIZE_EXTRA_SMALL.sizeName,
            160 to ImageSize.IMAGE_SIZE_SMALL.sizeName,
            240 to ImageSize.IMAGE_SIZE_MEDIUM.sizeName,
            320 to ImageSize.IMAGE_SIZE_LARGE.sizeName,
            480 to ImageSize.IMAGE_SIZE_EXTRA_LARGE.sizeName
        )
    }

    private val validPoiImageSizes
        get() = imageSizeDpiMap

    /**
     * Retrieves the resource bucket that represents the corresponding density DPI.
     *
     * @param shift            number of buckets to shift left or right
     * @param context          the context
     * @return the resource bucket representing the requested density DPI (return value is also
     * shifted)
     */
    private fun closestDpiFromSet(validDpiSizes: Set<Int>, shift: Int, context: Context): Int {
        // Copy into a new array, since closestDpi sorts its argument in place.
        val validDpiSizesArray = validDpiSizes.toTypedArray()
        return closestDpi(validDpiSizesArray, shift, context)
    }

    /**
     * Retrieves the closest valid dpi to given dpi
     *
     * @param validDpiSizes    array of valid dpi to have as params
     * @param shift            amount to shift the closest allowed dpi to before return. The valid dpi
     * list is sorted. So, if valid dpi list is [1,2,3,4] and closest allowed dpi
     * is 1, then shifting will result in the following -
     *                         1. Shift by 1 will give you 2
     *                         2. Shift by 3 will give you 4
     *                         3. Shift by 5 will still give you 4, because that's the highest out there
     * @return an exact match or the closest supported dpi, shifted by the given amount
     */
    @Throws(IllegalArgumentException::class)
    private fun closestDpi(validDpiSizes: Array<Int>, shift: Int, context: Context): Int {
        // An empty set throws, and a single entry is returned as is, ignoring shift.
        if (validDpiSizes.isEmpty()) {
            throw IllegalArgumentException("validDpiSizes cannot be null")
        } else if (validDpiSizes.size == 1) {
            return validDpiSizes[0] // we want the only valid size we have
        }

        // sort the array in natural ascending order e.g. 160, 240, 320...
        // so that we find the bucket closest to the requested dpi
        validDpiSizes.sort()

        // These bounds rely on the in-place ascending sort above, because map keys come in no
        // fixed order.
        val lowerRange = validDpiSizes[0]
        val upperRange = validDpiSizes[validDpiSizes.size - 1]
        val requestedDpi = context.resources.displayMetrics.densityDpi
        // Devices at or beyond either end map straight to the first or last bucket before any
        // shift, e.g. 100 dpi gives 120 and 640 gives 480.
        if (requestedDpi <= lowerRange) {
            return shiftClosestDpi(0, validDpiSizes, shift)
        } else if (requestedDpi >= upperRange) {
            return shiftClosestDpi(validDpiSizes.size - 1, validDpiSizes, shift) // maximum index of array
        }

        val distArray = IntArray(validDpiSizes.size)
        for (i in validDpiSizes.indices) {
            // An exact match shifts from its own index and skips the distance search.
            if (requestedDpi == validDpiSizes[i]) {
                return shiftClosestDpi(i, validDpiSizes, shift) // right on the money
            } else {
                // find the difference between the two dpi values
                distArray[i] = abs(requestedDpi - validDpiSizes[i])
            }
        }

        var minDist = distArray[0]
        var validIndex = 0
        for (i in distArray.indices) {

            // On equal distance the larger bucket wins: a 200 dpi device is 40 from both 160 and
            // 240, so 240 is chosen.
            if ((distArray[i] < minDist) ||
                (distArray[i] == minDist) &&
                (validDpiSizes[i] > validDpiSizes[validIndex])
            ) {
                minDist = distArray[i]
                validIndex = i
            }
        }

        Timber.d("getClosestDpi: device dpi bucket =  $requestedDpi and closest allowed dpi = ${validDpiSizes[validIndex]}")

        return shiftClosestDpi(validIndex, validDpiSizes, shift)
    }

    @JvmStatic
    fun getPoiImageSize(shift: Int, context: Context): String? {
        val closestAllowedDpi = closestDpiFromSet(validPoiImageSizes.keys, shift, context)
        // closestDpiFromSet only returns elements of this key set, so the lookup hits an existing
        // entry.
        return validPoiImageSizes[closestAllowedDpi]
    }

    private fun shiftClosestDpi(closestIndex: Int, dpiArray: Array<Int>, shift: Int): Int {
        var closestAllowedDpi = dpiArray[closestIndex]
        Timber.d("shiftClosestDpi: closest allowed dpi = %s", closestAllowedDpi)

        // With zero shift the closest bucket is returned unchanged.
        if (shift != 0) {
            // Shifts past the last bucket clamp to it: with five buckets, index 3 shifted by 5
            // gives index 4, i.e. 480.
            var indexAfterShift = closestIndex + shift
            indexAfterShift = when {
                indexAfterShift >= dpiArray.size -> dpiArray.size - 1
                indexAfterShift < 0 -> 0
                else -> indexAfterShift
            }

            var indexIsValid = true
            if (indexAfterShift < 0 || indexAfterShift >= dpiArray.size) {
                indexIsValid = false
            }

            val finalClosestIndex = if (indexIsValid) indexAfterShift else closestIndex
            closestAllowedDpi = dpiArray[finalClosestIndex]
            Timber.d("shiftClosestDpi: closest allowed dpi after shift = $closestAllowedDpi")
        }
        return closestAllowedDpi
    }
}
