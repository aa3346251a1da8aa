package com.talbeza.orlandoresort.controller.userinterface.geofence

import android.location.Location
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.UserState
import core.LocationFix

/**
 * Responds to changes in the user location with updating the geofence state in the user state.
 *
 */

class GeofenceStateUpdater(private val userState: UserState, private val location: Location?, private val newLocation: LocationFix?, private val previousLocation: LocationFix?) : Refreshable {

    override fun refresh() {
        // Old flags are saved before being overwritten, so the check below can detect a change.
        val wasInTalbeZaHollywoodGeofence = userState.isInTalbeZaHollywoodGeofence
        val wasInCityWalkHollywoodGeofence = userState.isInCityWalkHollywoodGeofence
        val wasInUniversalHollywoodResortGeofence = userState.isInUniversalHollywoodResortGeofence

        // Update the "in geofence" state so all other components are aware of where the user is
        userState.setIsInUniversalHollywoodResortGeofence(GeofenceRegistry.isWithinGeofence(location, GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT))
        userState.setIsInTalbeZaHollywoodGeofence(GeofenceRegistry.isWithinGeofence(location, GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD))
        userState.setIsInCityWalkHollywoodGeofence(GeofenceRegistry.isWithinGeofence(location, GeofenceRegistry.GeofenceId.GEOFENCE_ID_CITYWALK_HOLLYWOOD))

        // A null newLocation clears the last known location.
        userState.userLastKnownLocation = newLocation

        // If the "in geofence" state has changed, broadcast that change
        if (wasInTalbeZaHollywoodGeofence != userState.isInTalbeZaHollywoodGeofence ||
                wasInCityWalkHollywoodGeofence != userState.isInCityWalkHollywoodGeofence ||
                wasInUniversalHollywoodResortGeofence != userState.isInUniversalHollywoodResortGeofence ||
                previousLocation != newLocation) {
            // This notifies once, even if several flags changed. It also fires when only the
            // location moved, with no boundary crossed.
            AppStateManager.notifyUserStateChanged()
        }
    }
}
