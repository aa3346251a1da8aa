package com.solranex.analytics.model

import com.google.gson.annotations.SerializedName

class LocationData(
    @SerializedName("Id")
    val instanceId: String,
    @SerializedName("cu")
    private val clubUniversal: String? = null,
    @SerializedName("os")
    private val os: String,
    @SerializedName("ver")
    private val version: String,
    @SerializedName("dt")
    private val dateTime: String,
    @SerializedName("ev")
    private val event: String,
    @SerializedName("la")
    private val lat: String,
    @SerializedName("lo")
    private val long: String,
    @SerializedName("ac")
    private val accuracy: String,
    @SerializedName("fb")
    private val foregroundBackgroundState: String,
    @SerializedName("iv")
    private val interval: String,
    @SerializedName("opt")
    private val optional: String? = null
) {
    /**
     * Compares all twelve fields, including private ones and the nullable defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) return false
        if (instanceId != other.instanceId) return false
        if (clubUniversal != other.clubUniversal) return false
        if (os != other.os) return false
        if (version != other.version) return false
        if (dateTime != other.dateTime) return false
        if (event != other.event) return false
        if (lat != other.lat) return false
        if (long != other.long) return false
        if (accuracy != other.accuracy) return false
        if (foregroundBackgroundState != other.foregroundBackgroundState) return false
        if (interval != other.interval) return false
        if (optional != other.optional) return false
        return true
    }

    /**
     * Nullable fields add 0 when null, keeping the hash in step with equals.
     */
    override fun hashCode(): Int {
        var result = instanceId.hashCode()
        result = 31 * result + (clubUniversal?.hashCode() ?: 0)
        result = 31 * result + os.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + long.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + foregroundBackgroundState.hashCode()
        result = 31 * result + interval.hashCode()
        result = 31 * result + (optional?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationData(instanceId=$instanceId, clubUniversal=$clubUniversal, os=$os, version=$version, dateTime=$dateTime, event=$event, lat=$lat, long=$long, accuracy=$accuracy, foregroundBackgroundState=$foregroundBackgroundState, interval=$interval, optional=$optional)"
    }
}
