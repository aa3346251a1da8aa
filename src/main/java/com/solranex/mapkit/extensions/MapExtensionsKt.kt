/*
 * Adds geofence circles and point-of-interest markers to a GoogleMap and applies a fixed set of
 * map and gesture settings. Each drawing helper first checks that every field it needs is non-null
 * and draws nothing otherwise. addMarker either loads the venue's icon resource or, when asked,
 * paints the grouped count onto it through createMarkerBitmap.
 */
package com.solranex.mapkit.extensions

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.solranex.mapkit.config.MapMainConfig
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.model.GeofenceCircle
import timber.log.Timber

fun GoogleMap.addGeofenceCircle(geofenceCircle: GeofenceCircle) =
    geofenceCircle.run {
        // If any one of these six fields is null, no circle is added and the expression yields
        // Unit.
        if (latitude != null && longitude != null && radius != null
            && strokeColor != null && fillColor != null && index != null
        ) {
            // parseColor throws IllegalArgumentException for an unknown color string. That
            // exception is caught and logged, so a bad stroke or fill color skips the circle
            // instead of crashing.
            try {
                this@addGeofenceCircle.addCircle(
                    CircleOptions()
                        .center(LatLng(latitude, longitude))
                        .radius(radius.toFloat().toDouble())
                        .strokeColor(Color.parseColor(strokeColor))
                        .fillColor(Color.parseColor(fillColor))
                        .zIndex(index)
                )
            } catch (ex: IllegalArgumentException) {
                Timber.d("Invalid or unknown color.")
            }
        }
    }


fun GoogleMap.addMarker(
    context: Context?,
    venue: PointOfInterestMarkerObject?,
    shouldMakeMarker: Boolean = false
): Marker? {
    // -1 is the default markerDrawerId in PointOfInterestMarkerObject, so a venue with no icon
    // resource set gets no marker and the method returns null.
    if (venue != null && venue.latitude != null && venue.longitude != null &&
        venue.markerDrawerId != -1 && venue.poiId != null
    ) {
        // The anchor places the point at 38.9% of the icon's width and its bottom edge on the
        // position. The info window opens above the icon at the same horizontal fraction.
        return this.addMarker(
            MarkerOptions()
                .title(venue.poiDisplayName)
                .position(LatLng(venue.latitude, venue.longitude))
                .anchor(
                    0.3888889f,
                    1.0f
                )
                .infoWindowAnchor(0.3888889f, 0f)
                .icon(
                    if (shouldMakeMarker) {
                        // Draw the grouped item count onto the marker icon
                        BitmapDescriptorFactory.fromBitmap(
                            "".createMarkerBitmap(
                                context,
                                venue.markerDrawerId,
                                venue.groupedPoiIds?.size.toString()
                            )
                        )
                    } else {
                        BitmapDescriptorFactory.fromResource(venue.markerDrawerId)
                    }
                )
        )?.apply {
            // The tag holds the poiId, so a marker the map hands back can be matched to its venue.
            this.tag = venue.poiId
        }
    }
    return null
}

/**
 * Zoom limits are applied only when the remote config supplies them. Each value is converted to
 * float for the map API.
 */
fun GoogleMap.applyMapConfig(mainConfig: MapMainConfig) {
    mainConfig.uprMapRemoteConfig?.zoomLevelMax?.let {
        setMaxZoomPreference(it.toFloat())
    }
    mainConfig.uprMapRemoteConfig?.zoomLevelMin?.let {
        setMinZoomPreference(it.toFloat())
    }
    // MAP_TYPE_NONE draws no base map tiles, so only what the app adds is visible.
    mapType = GoogleMap.MAP_TYPE_NONE
    isIndoorEnabled = false
    // Only zoom and scroll gestures stay on. Built-in controls, rotation and tilt are all turned
    // off.
    uiSettings.apply {
        isZoomGesturesEnabled = true
        isScrollGesturesEnabled = true
        isZoomControlsEnabled = false
        isCompassEnabled = false
        isMyLocationButtonEnabled = false
        isRotateGesturesEnabled = false
        isTiltGesturesEnabled = false
        isZoomControlsEnabled = false
        isMapToolbarEnabled = false
        isIndoorLevelPickerEnabled = false
    }
}
