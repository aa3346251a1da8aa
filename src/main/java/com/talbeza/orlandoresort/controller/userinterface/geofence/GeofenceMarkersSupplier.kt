/*
 * Builds map circles for the three Hollywood geofences stored in GeofenceRegistry.
 * GeofenceRegistry.getGeofenceMarkers runs it through AppConfig.routeBuildSpecificFlowWithResult
 * only on debug builds, off base map 19, with geofence debugging enabled. A geofence missing from
 * the registry, for example before setGeofences has stored it, is skipped, so the list holds zero
 * to three circles in the order resort, studios, CityWalk.
 */
package com.talbeza.orlandoresort.controller.userinterface.geofence

import com.talbeza.orlandoresort.config.ValueProvider
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import com.solranex.mapkit.model.GeofenceCircle

class GeofenceMarkersSupplier : ValueProvider<List<GeofenceCircle>> {
    /**
     * Builds circles for the registered Hollywood geofences.
     */
    override fun getValue(): List<GeofenceCircle> {
        val geofenceCircles = ArrayList<GeofenceCircle>()
        var geofence: GeofenceLocationEntity? = GeofenceRegistry.getGeofence(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT)
        if (geofence != null) {
            // Colors are ARGB hex strings, one hue per geofence, each given once with 88 alpha and
            // once with the more transparent 33; the radius is converted to Float for the circle.
            geofenceCircles.add(
                    GeofenceCircle(
                            geofence.latitude,
                            geofence.longitude,
                            geofence.radiusInMeters.toFloat(),
                            "#88FF0000",
                            "#33FF0000",
                            1f
                    )
            )
        }
        geofence = GeofenceRegistry.getGeofence(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD)
        if (geofence != null) {
            geofenceCircles.add(
                    GeofenceCircle(
                            geofence.latitude,
                            geofence.longitude,
                            geofence.radiusInMeters.toFloat(),
                            "#880000FF",
                            "#330000FF",
                            1f
                    )
            )
        }
        geofence = GeofenceRegistry.getGeofence(GeofenceRegistry.GeofenceId.GEOFENCE_ID_CITYWALK_HOLLYWOOD)
        if (geofence != null) {
            geofenceCircles.add(
                    GeofenceCircle(
                            geofence.latitude,
                            geofence.longitude,
                            geofence.radiusInMeters.toFloat(),
                            "#8800FFFF",
                            "#3300FFFF",
                            1f
                    )
            )
        }
        // The list is empty, never null, when no Hollywood geofence is stored; getGeofenceMarkers
        // returns null only when its debug conditions fail.
        return geofenceCircles
    }
}
