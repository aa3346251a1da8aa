/*
 * Holds a beacon message parsed by Gson, with display text, a sound, replay and delay times in
 * seconds, linked event series and attraction ids, and the beacons it applies to.
 */
package com.solranex.coredatalayer.model.interactiveBeacons

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is mutable and nullable; shouldBadgeApplication defaults to false and the rest to
 * null, and notificationSentTime has no SerializedName annotation, so it is not read from a
 * capitalized JSON key.
 */
data class BeaconMessage(
    @SerializedName("Id") var id: Long? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Subtitle") var subtitle: String? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("ShouldBadgeApplication") var shouldBadgeApplication: Boolean? = false,
    @SerializedName("ReplayTimeInSec") var replayTimeInSec: Long? = null,
    @SerializedName("DelayTimeInSec") var delayTimeInSec: Long? = null,
    @SerializedName("Sound") var sound: String? = null,
    @SerializedName("EventSeriesId") var eventSeriesId: Long? = null,
    @SerializedName("AttractionId") var attractionId: Long? = null,
    @SerializedName("Beacons") var beacons: List<Beacon>? = null,
    // Time when the notification was sent
    var notificationSentTime: Date? = null
)
