/*
 * Gson model of the latitude and longitude limits for a map camera, with value-based equals and
 * hashCode.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName

class CameraBounds (
    @SerializedName("LatitudeMin") val latitudeMin: Double? = null,
    @SerializedName("LatitudeMax") val latitudeMax: Double? = null,
    @SerializedName("LongitudeMin") val longitudeMin: Double? = null,
    @SerializedName("LongitudeMax") val longitudeMax: Double? = null){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraBounds) return false

        // These are nullable Doubles, so != uses equals(): NaN equals NaN, while 0.0 and -0.0 are
        // different.
        if (latitudeMin != other.latitudeMin) return false
        if (latitudeMax != other.latitudeMax) return false
        if (longitudeMin != other.longitudeMin) return false
        if (longitudeMax != other.longitudeMax) return false

        return true
    }

    override fun hashCode(): Int {
        // An all-null instance hashes to 0, matching equals, which treats two all-null instances
        // as equal.
        var result = latitudeMin?.hashCode() ?: 0
        result = 31 * result + (latitudeMax?.hashCode() ?: 0)
        result = 31 * result + (longitudeMin?.hashCode() ?: 0)
        result = 31 * result + (longitudeMax?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraBounds(latitudeMin=$latitudeMin, latitudeMax=$latitudeMax, longitudeMin=$longitudeMin, longitudeMax=$longitudeMax)"
    }
}
