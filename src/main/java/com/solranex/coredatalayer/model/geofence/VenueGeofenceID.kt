package com.solranex.coredatalayer.model.geofence

/**
 * Unlike the resort GeofenceID, a venue geofence carries an expiry time.
 */
class VenueGeofenceID(
    val geofenceID: String,
    val expiryTime: Long //time to determine when geofence data expires
)
