package com.talbeza.orlandoresort.controller.userinterface.geofence

import com.talbeza.orlandoresort.config.ValueProvider

/**
 * Maps each Hollywood GeofenceId to its id string, in the same order as getHollywoodGeofenceIds().
 */
class GeofenceIdStringsSupplier : ValueProvider<List<String>> {
    /**
     * Gets a list of the Hollywood geofence IDs as strings.
     */
    override fun getValue(): List<String> {
        val ids = ArrayList<String>()
        for (geofenceId in GeofenceRegistry.getHollywoodGeofenceIds()) {
            ids.add(geofenceId.id)
        }
        return ids
    }
}
