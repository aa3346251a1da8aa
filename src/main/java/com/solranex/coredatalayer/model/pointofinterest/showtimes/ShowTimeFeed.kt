/*
 * Receives one show's timing entry from JSON through Gson, which maps the keys Key, StartTimes,
 * StartDateTimes, EndTimes and EndDateTimes onto the five properties. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor. A key missing from the JSON leaves
 * its property null.
 */
package com.solranex.coredatalayer.model.pointofinterest.showtimes

import com.google.gson.annotations.SerializedName

/**
 * Only showId is var. The four lists are read-only from Kotlin once the object is built.
 */
class ShowTimeFeed(@SerializedName(value = "Key") var showId: Long? = null,
                   @SerializedName(value = "StartTimes") val startTimes: List<String>? = null,
                   @SerializedName(value = "StartDateTimes") val startDateTimes: List<String>? = null,
                   @SerializedName(value = "EndTimes") val endTimes: List<String>? = null,
                   @SerializedName(value = "EndDateTimes") val endDateTimes: List<String>? = null) {

    override fun toString(): String {
        return "ShowTimeFeed(id=$showId, startTimes=$startTimes, startDateTimes=$startDateTimes, endTimes=$endTimes, " +
                "endDateTimes=$endDateTimes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowTimeFeed) return false
        // The same five fields are compared here and hashed below, which keeps equals and hashCode
        // consistent. List fields match only when they hold equal strings in the same order.
        if (showId != other.showId) return false
        if (startTimes != other.startTimes) return false
        if (startDateTimes != other.startDateTimes) return false
        if (endTimes != other.endTimes) return false
        return endDateTimes == other.endDateTimes
    }

    override fun hashCode(): Int {
        var result = showId?.hashCode() ?: 0
        result = 31 * result + (startTimes?.hashCode() ?: 0)
        result = 31 * result + (startDateTimes?.hashCode() ?: 0)
        result = 31 * result + (endTimes?.hashCode() ?: 0)
        result = 31 * result + (endDateTimes?.hashCode() ?: 0)
        return result
    }
}
