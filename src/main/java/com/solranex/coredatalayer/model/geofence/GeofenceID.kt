package com.solranex.coredatalayer.model.geofence

/**
 * Geofence ID to identify the geofence
 */
class GeofenceID(
    val geofenceID: String
)
