/*
 * Holds the data for one point of interest on the map: its icon resource, grouping lists and
 * display flags, which the map extensions read when building markers.
 */
package com.solranex.mapkit.marker

import com.google.android.gms.maps.model.Marker
import com.solranex.globaldesign.model.BannerConfig
import com.solranex.globaldesign.model.BubbleViewConfig

/**
 * Every field except extraInfo has a default. markerDrawerId defaults to -1, which addMarker
 * treats as no icon. equals and hashCode include the var fields, so they change when those fields
 * are reassigned.
 */
data class PointOfInterestMarkerObject(
    val poiHashCode: Int? = null,
    var subTypeFlags: Long? = null,
    val venueId: Long? = null,
    val venueDisplayName: String? = null,
    val poiId: Long? = null,
    val poiTypeId: Int? = null,
    var groupedPoiIds: MutableList<Long?>? = null,
    val poiDisplayName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isFavorite: Boolean? = null,
    val isFamilyRestroom: Boolean? = null,
    val listImageUrl: String? = null,
    var groupedEventIds: List<Long>? = null,
    var markerDrawerId: Int = -1,
    var shouldBeClustered: Boolean = false,
    var shouldPanCameraToLatLng: Boolean = false,
    var isFavoriteEnabled: Boolean = false,
    var sharedPoints: MutableList<PointOfInterestMarkerObject> = mutableListOf(),
    var placeHolderImage: Int = -1,
    val extraInfo: String,
    val bannerConfig: BannerConfig? = null,
    val bubbleViewConfig: BubbleViewConfig? = null
) {
    /**
     * Because it is declared in the body, the marker is left out of equals, hashCode, copy and
     * toString.
     */
    var marker: Marker? = null
}
