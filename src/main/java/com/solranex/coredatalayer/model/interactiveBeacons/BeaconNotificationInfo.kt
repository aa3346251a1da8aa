package com.solranex.coredatalayer.model.interactiveBeacons

import java.util.Date

/**
 * A class which stores meta data such as title, subtitle, and other relevant information
 */
class BeaconNotificationInfo private constructor(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val replayTimeInSec: Long?,
    val delayTimeInSec: Long?,
    val eventSeriesId: Long?,
    val attractionId: Long?,
    var notificationSentTime: Date?,
    val sound: String?
) {

    /**
     *  @param notificationData is the data from [BeaconMessage] and [Beacon]
     */
    constructor(notificationData: BeaconNotificationData) : this(
        title = notificationData.title,
        subtitle = notificationData.subtitle,
        description = notificationData.description,
        sound = notificationData.sound,
        replayTimeInSec = notificationData.replayTimeInSec,
        delayTimeInSec = notificationData.delayTimeInSec,
        eventSeriesId = notificationData.eventSeriesId,
        attractionId = notificationData.attractionId,
        notificationSentTime = notificationData.notificationSentTime
    )
}
