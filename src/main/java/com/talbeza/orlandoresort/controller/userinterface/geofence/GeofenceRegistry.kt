package com.talbeza.orlandoresort.controller.userinterface.geofence

import android.location.Location
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.debug.DebugState
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import com.solranex.mapkit.model.GeofenceCircle
import core.LocationFix

/**
 * This singleton stores all of the geofences and enables other components to query whether
 * the user is currently within a geofence.
 *
 */
object GeofenceRegistry {

    /**
     * This enum contains the IDs of all of the valid geofences.
     */
    enum class GeofenceId constructor(val id: String) {
        GEOFENCE_ID_UNIVERSAL_ORLANDO_RESORT("GEOFENCE_ID_UNIVERSAL_ORLANDO_RESORT"),
        GEOFENCE_ID_ISLANDS_OF_ADVENTURE("GEOFENCE_ID_ISLANDS_OF_ADVENTURE"),
        GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA("GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA"),

        GEOFENCE_ID_CITYWALK("GEOFENCE_ID_CITYWALK"),
        GEOFENCE_ID_VOLCANO_BAY("GEOFENCE_ID_VOLCANO_BAY"),
        GEOFENCE_ID_UNIVERSAL_JAPAN_RESORT("GEOFENCE_ID_UNIVERSAL_JAPAN_RESORT"),

        GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT("GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT"),
        GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD("GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD"),

        GEOFENCE_ID_CITYWALK_HOLLYWOOD("GEOFENCE_ID_CITYWALK_HOLLYWOOD");
    }

    /**
     * Keyed by each entity's id string, which is looked up with GeofenceId.id. A stored id that
     * matches no enum value is never found by the lookups here.
     */
    private val geofencesById = LinkedHashMap<String, GeofenceLocationEntity>()

    /**
     * Checks if the user is currently within the geofence with the specific ID.
     *
     * @return True, if the user is inside the specified geofence, false otherwise.
     */
    fun isWithinGeofence(location: Location?, id: GeofenceId): Boolean {
        // A null location or an unregistered geofence always gives false.
        val geofence = geofencesById[id.id]
        if (location != null && geofence != null) {
            // A fix counts only if its accuracy is at most 1.5 times the geofence radius. For
            // example, a 200 m geofence accepts accuracy up to 300 m.
            val desiredAccuracy = geofence.radiusInMeters * 1.5f
            val accuracy = location.accuracy
            if (accuracy <= desiredAccuracy) {
                val locationResults = FloatArray(1)
                // distanceBetween writes the distance in meters into results[0]. One slot is
                // enough because only the distance is read.
                Location.distanceBetween(location.latitude, location.longitude, geofence.latitude, geofence.longitude, locationResults)
                // The comparison is strict, so a point exactly on the radius counts as outside.
                return locationResults[0] < geofence.radiusInMeters
            }
        }
        return false
    }

    /**
     * Gets the geofence with the specific ID.
     */
    fun getGeofence(id: GeofenceId): GeofenceLocationEntity? {
        return geofencesById[id.id]

    }

    /**
     * A new list is built on every call, so a caller can change it without affecting later calls.
     */
    private fun buildHollywoodGeofenceIds(): List<GeofenceId> {
        val hollywoodGeofenceIds = ArrayList<GeofenceId>()

        hollywoodGeofenceIds.add(GeofenceId.GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT)
        hollywoodGeofenceIds.add(GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD)
        hollywoodGeofenceIds.add(GeofenceId.GEOFENCE_ID_CITYWALK_HOLLYWOOD)

        return hollywoodGeofenceIds
    }

    /**
     * Get a list of all of the Hollywood geofence IDs.
     *
     * @return The list of IDs.
     */

    fun getHollywoodGeofenceIds(): List<GeofenceId> {
        return buildHollywoodGeofenceIds()
    }

    /**
     * Gets a list of the Hollywood geofence IDs as strings.
     *
     * @return The list of geofence IDs.
     */
    fun getGeofenceIdStrings(): List<String> {
        return AppConfig.routeBuildSpecificFlowWithResult(GeofenceIdStringsSupplier())
    }

    /**
     * Gets a list of circles for the Hollywood geofences, shown on the map while geofence debugging is on.
     *
     * @param baseMapId The ID of the current base map; no circles are returned for base map 19.
     * @return A list of geofence circles, or null if none are to be shown.
     */

    fun getGeofenceMarkers(baseMapId: Int): List<GeofenceCircle>? {
        // Stays null unless this is a debug build, the base map is not 19, and geofence debugging
        // is on.
        var geofenceCircles: List<GeofenceCircle>? = null
        if (AppConfig.isDebugBuild()) {
            if (baseMapId != 19) {
                if (DebugState.getInstance().isGeofenceDebugEnabled()) {
                    geofenceCircles = AppConfig.routeBuildSpecificFlowWithResult(GeofenceMarkersSupplier())
                }
            }
        }
        return geofenceCircles
    }

    /**
     * Replaces the stored geofences with the given list.
     */
    fun setGeofences(geoLocationsList: List<GeofenceLocationEntity>) {
        // Clearing first drops geofences missing from the new list. If two entities share an id,
        // the later one wins.
        geofencesById.clear()

        for (entity in geoLocationsList) {
            geofencesById[entity.id] = entity
        }
    }

    /**
     * Converts the new fix and rebuilds the stored one, then routes the update to the build
     * specific flow.
     */
    fun updateGeofenceState(androidLocation: Location?) {
        val userState = AppStateManager.getUserState()

        val newLocation = if (androidLocation != null)
            LocationFix(androidLocation.latitude, androidLocation.longitude, androidLocation.accuracy)
        else
            null
        val previousLatitude = userState.userLastKnownLocation?.latitude
        val previousLongitude = userState.userLastKnownLocation?.longitude
        val previousAccuracy = userState.userLastKnownLocation?.accuracy
        // The previous fix exists only when latitude, longitude and accuracy are all stored.
        // Otherwise it is null.
        val previousLocation = if (previousLatitude != null && previousLongitude != null && previousAccuracy != null)
            LocationFix(previousLatitude, previousLongitude, previousAccuracy)
        else
            null

        // Indicate no longer in "waiting for location" mode
        userState.setIsLocationUnknown(false)

        // The previous fix is captured before the updater overwrites userLastKnownLocation. This
        // lets the updater compare old against new.
        val stateUpdater = GeofenceStateUpdater(userState, androidLocation, newLocation, previousLocation)
        AppConfig.routeBuildSpecificFlow(stateUpdater)
    }
}
