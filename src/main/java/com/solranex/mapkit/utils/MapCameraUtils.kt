package com.solranex.mapkit.utils

import android.content.Context
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.solranex.mapkit.MapDimenIds
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Class containing useful camera utilities for the map.
 */
object MapCameraUtils {

    /**
     * Inclusive ranges in degrees; 90 and 270 are the pure east and west bearings.
     */
    private val eastBearingRange = 45.0..135.0
    private val westBearingRange = 225.0..315.0

    private fun computeZoom(
        context: Context?,
        bounds: LatLngBounds,
        mapWidthPx: Int,
        mapHeightPx: Int,
    ): Float {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        // At zoom 0 the world is 256 dp wide; density 2 makes it 512 px.
        val worldPixelsAtZoomZero = 256 * density

        var northLat = bounds.northeast.latitude
        val southLat = bounds.southwest.latitude

        val northY = latToMercatorY(northLat)
        val southY = latToMercatorY(southLat)

        // The difference divided by PI is the share of the world's height, from 0 to 1.
        val deltaMercatorY = (northY - southY) / Math.PI

        var eastLong = bounds.northeast.longitude
        val westLong = bounds.southwest.longitude

        var deltaLongitude = eastLong - westLong
        // West above east means the bounds cross the antimeridian. For example, west 170 and east
        // -170 give -340 + 360 = 20 degrees.
        if (deltaLongitude < 0.0) {
            deltaLongitude += 360
        }

        val deltaFraction = deltaLongitude / 360

        // Zoom level at which the given fraction of the world fits into the given map size.
        fun zoom(mapPx: Int, worldPx: Int, fraction: Double) = floor(log2(mapPx.toDouble() / worldPx / fraction))

        // toInt drops fractional pixels, so density 2.625 gives 672. The smaller of the two zooms
        // is used so that both axes fit.
        val latZoom = zoom(mapHeightPx, worldPixelsAtZoomZero.toInt(), deltaMercatorY)
        val lngZoom = zoom(mapWidthPx, worldPixelsAtZoomZero.toInt(), deltaFraction)

        // Keep the result below 18 (otherwise the map will be too detailed).
        // This also fixes the case when fraction = 0.
        return min(latZoom, lngZoom).toFloat().coerceAtMost(18f)
    }

    private fun latToMercatorY(lat: Double): Double {
        val rad = lat * Math.PI / 180
        val y = ln((1 + sin(rad)) / (1 - sin(rad))) / 2
        // At ±90 degrees the log reaches ±infinity; the clamp keeps the result finite at ±PI/2.
        return max(min(y, Math.PI), -Math.PI) / 2 // Clamp the Mercator Y value to the +/-PI range.
    }

    /**
     * Example: -450 becomes -90 and then 270; 725 becomes 5 through the modulo.
     */
    private fun normalizeBearing(bearing: Float): Float {
        var normalizedBearing = bearing
        while (normalizedBearing < 0) {
            normalizedBearing += 360f
        }

        return normalizedBearing % 360f
    }

    /**
     * Returns a new [CameraUpdate] based on the given current [cameraPosition], centered on the
     * given [latLngBounds], with the given bearing and a zoom level that fits the bounds.
     *
     * @param cameraPosition The current [CameraPosition].
     * @param latLngBounds Location bounds to center into the given projection.
     * @param bearing The bearing to calculate the correct camera position for.
     * @param mapWidthPx Current width of the map in pixels.
     * @param mapHeightPx Current height of the map in pixels.
     *
     * @return The new camera update position.
     */
    fun newRotatedCameraUpdate(
        context: Context,
        cameraPosition: CameraPosition,
        latLngBounds: LatLngBounds,
        mapWidthPx: Int,
        mapHeightPx: Int,
        bearing: Float,
    ): CameraUpdate {
        val normalizedBearing: Float = normalizeBearing(bearing)

        val (calculatedMapWidthPx, calculatedMapHeightPx) = when (normalizedBearing) {
            in eastBearingRange, in westBearingRange -> {
                // User is looking east|west; flip width and height.
                mapHeightPx to mapWidthPx
            }

            else -> {
                // User is looking north|south or in between; keep width and height.
                mapWidthPx to mapHeightPx
            }
        }

        // The builder copies the other fields of cameraPosition; tilt is reset to 0 so the
        // computed zoom matches a flat view.
        return CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder(cameraPosition)
                .target(latLngBounds.center)
                // Bearing normalized to the [0, 360) range.
                .bearing(normalizedBearing)
                .zoom(
                    computeZoom(
                        context,
                        latLngBounds,
                        calculatedMapWidthPx,
                        calculatedMapHeightPx,
                    ),
                )
                .tilt(0f)
                .build(),
        )
    }

    /**
     * Returns a new [CameraUpdate] that fits the given [latLngBounds] into the map, padded by the
     * map dimension resource. Width and height are swapped when the bearing looks east or west.
     *
     * @param latLngBounds Location bounds to fit into the map.
     * @param bearing The bearing used to decide whether width and height are swapped.
     * @param mapWidthPx Current width of the map in pixels.
     * @param mapHeightPx Current height of the map in pixels.
     *
     * @return The new camera update position.
     */
    fun newBoundsCameraUpdate(
        context: Context,
        latLngBounds: LatLngBounds,
        mapWidthPx: Int,
        mapHeightPx: Int,
        bearing: Float,
    ): CameraUpdate {
        // Padding around the bounds.
        val padding = context.resources?.getDimensionPixelSize(
            MapDimenIds.mapDimen,
        ) ?: 0

        // For example, -90 normalizes to 270, which is in the west range, so width and height are
        // swapped.
        val normalizedBearing: Float = normalizeBearing(bearing)

        return when (normalizedBearing) {
            in eastBearingRange, in westBearingRange -> {
                // User is looking east|west; flip width and height.
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    mapHeightPx,
                    mapWidthPx,
                    padding,
                )
            }

            else -> {
                // User is looking north|south or in between; keep width and height.
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    mapWidthPx,
                    mapHeightPx,
                    padding,
                )
            }
        }
    }
}
