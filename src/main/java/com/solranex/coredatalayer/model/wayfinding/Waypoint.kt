/*
 * Maps a Gson-read point given by latitude and longitude with a radius in whole meters, tied by id
 * to a land and a venue. Every field defaults to null, so any absent key stays null.
 */
package com.solranex.coredatalayer.model.wayfinding

import com.google.gson.annotations.SerializedName

data class Waypoint(
    @SerializedName("Longitude")
    val longitude: Double? = null,

    @SerializedName("Latitude")
    val latitude: Double? = null,

    @SerializedName("RadiusInMeters")
    val radiusInMeters: Int? = null,

    @SerializedName("LandId")
    val landId: Long? = null,

    @SerializedName("VenueId")
    val venueId: Long? = null,

    @SerializedName("Id")
    val id: Long? = null,

    @SerializedName("Url")
    val urlEndpoint: String? = null
)
