/*
 * Identifies a beacon by its Id, Instance and Namespace JSON keys.
 */
package com.solranex.coredatalayer.model.interactiveBeacons

import com.google.gson.annotations.SerializedName

/**
 * beaconMessageID has no SerializedName annotation and is mutable, so it can be assigned after
 * parsing.
 */
data class Beacon(
    @SerializedName("Id") val id: Long? = null,
    @SerializedName("Instance") val instanceId: String? = null,
    @SerializedName("Namespace") val namespace: String? = null,
    var beaconMessageID: Long? = null
)
