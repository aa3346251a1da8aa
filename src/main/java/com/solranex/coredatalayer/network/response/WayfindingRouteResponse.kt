/*
 * Holds a route reply as two separate nullable lists, read by Gson from the "Paths" and
 * "Waypoints" keys, and either list can be missing on its own.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.wayfinding.Path
import com.solranex.coredatalayer.model.wayfinding.Waypoint

data class WayfindingRouteResponse(
    @SerializedName("Paths") val paths: List<Path>? = null,
    @SerializedName("Waypoints") val waypoints: List<Waypoint>? = null
)
