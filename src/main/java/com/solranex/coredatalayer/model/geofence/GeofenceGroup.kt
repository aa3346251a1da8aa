package com.solranex.coredatalayer.model.geofence

/**
 * Class stores grouped geofence data.
 */
class GeofenceGroup(
    val resortGeofenceID: GeofenceID,
    val venueGeofenceIDs: List<VenueGeofenceID>
)
