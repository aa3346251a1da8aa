package com.solranex.mapkit.model

/**
 * A geofence circle drawn on the Google map.
 */
data class GeofenceCircle(
    /** Latitude of the circle. */
    val latitude: Double? = null,
    /** Longitude of the circle. */
    val longitude: Double? = null,
    /** Radius of the circle. */
    val radius: Float? = null,
    /** Outline color of the circle. */
    val strokeColor: String? = null,
    /** Fill color of the circle. */
    val fillColor: String? = null,
    /** Index of the circle. */
    val index: Float? = null,
)
