package com.talbeza.orlandoresort.controller.userinterface.pois

/**
 * Simple class based representation of configurable resource values in the POI Card framework.
 */
data class PoiCardResConfig (

        /** (OPTIONAL): String for the venue name of hotel. */
        val poiVenueNameHotel: String?,

        /** Favorite button content description (off). */
        val poiFavoriteButtonOffContentDesc: String,

        /** Favorite button content description (on). */
        val poiFavoriteButtonOnContentDesc: String,

        /** Circle Badge (No Wait). */
        val poiCircleBadgeNoWait: String?,

        /** Circle Badge (Virtual Line). */
        val poiCircleBadgeVirtualLine: String?,

        /** Locate button content description. */
        val poiLocateContentDesc: String,

        /** List section header background. */
        val poiListSectionHeaderBackground: Int
)
