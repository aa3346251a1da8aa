/*
 * Describes a circular geofence by its center coordinates and radius in meters.
 */
package com.solranex.coredatalayer.model.geofence

data class GeofenceLocationEntity(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val radiusInMeters: Double
)
