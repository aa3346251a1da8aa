package com.solranex.mapkit.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Helper function to prevent crashes from null lat/lng included in bounds
 */
fun LatLngBounds.Builder.includeAll(latLngList: List<LatLng?>) =
    apply {
        // Null entries are skipped. An empty or all-null list leaves the builder unchanged.
        latLngList.forEach {
            if (it != null) {
                include(it)
            }
        }
    }
