/*
 * Holds what an alert notification needs; -1 and AlertType.INVALID mark unset ids, and nullable
 * fields may be absent.
 */
package com.solranex.coredatalayer.model.alert

data class AlertDataForNotification(
    val poiId: Long = -1,
    val alertTypeId: Int = AlertType.INVALID.value,
    val notifyThresholdInMin: Int? = null,
    val notifyMinBefore: Int? = null,
    val alertIdString: String? = null,
    val poiTypeId: Int = -1,
    val venueId: Long? = null,
    val poiDisplayName: String? = null,
    val showTime: String? = null
)
