/*
 * Maps a Gson-read route step that links a starting and an ending waypoint by id and carries a
 * destination id, instructions, a comment and an image address. Every field defaults to null, so
 * any key missing from the JSON leaves its field null.
 */
package com.solranex.coredatalayer.model.wayfinding

import com.google.gson.annotations.SerializedName

data class Path(
    @SerializedName("StartingWaypointId")
    val startingWaypointId: Long? = null,

    @SerializedName("EndingWaypointId")
    val endingWaypointId: Long? = null,

    @SerializedName("DestinationId")
    val destinationId: Long? = null,

    @SerializedName("Instructions")
    val instructions: String? = null,

    @SerializedName("Comment")
    val comment: String? = null,

    @SerializedName("NavigationImage")
    val navigationImageUrl: String? = null,

    @SerializedName("Url")
    val urlEndpoint: String? = null,

    @SerializedName("Id")
    val id: Long? = null
)
