/*
 * Builds string tags from a ride id for wait-time, show-time and ride-open alerts.
 */
package com.solranex.coredatalayer.model.alert

object AlertTags {

    fun waitTimeTag(rideId: Long?): String {
        return "${rideId}_WAIT_TIME"
    }

    fun showTimeTag(rideId: Long?, showTime: String?): String {
        // Unlike the other tags, a null rideId becomes empty here, giving "_<showTime>"; elsewhere
        // it prints as "null".
        return "${rideId ?: ""}_$showTime"
    }

    fun rideOpenTag(rideId: Long?): String {
        return "${rideId}_RIDE_OPEN"
    }
}
