package com.solranex.coredatalayer.model.interactiveBeacons

import java.util.Date

/**
 * Data class holding the beacon message and beacon data of a notification
 */
data class BeaconNotificationData(
    val beaconMessageID: Long? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val shouldBadgeApplication: Boolean? = false,
    val replayTimeInSec: Long? = null,
    val delayTimeInSec: Long? = null,
    val sound: String? = null,
    val eventSeriesId: Long? = null,
    val attractionId: Long? = null,
    val notificationSentTime: Date? = null,
    val id: Long? = null,
    val namespace: String? = null,
    val instanceId: String? = null
)
