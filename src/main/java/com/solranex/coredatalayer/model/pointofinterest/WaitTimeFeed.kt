/*
 * Maps a wait-time feed entry from the Key, Value and Recurring JSON fields; recurringWaitTime
 * defaults to false.
 */
package com.solranex.coredatalayer.model.pointofinterest

import com.google.gson.annotations.SerializedName

data class WaitTimeFeed(
    @SerializedName("Key")
    var id: Long? = null,
    @SerializedName("Value")
    val startTimes: Int? = null,
    @SerializedName("Recurring")
    val recurringWaitTime: Boolean? = false
)
