/*
 * Gson places the "Results" array of a wait times reply in waitTimesFeed, leaving it null when the
 * key is absent.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.pointofinterest.WaitTimeFeed

data class WaitTimesFeedResponse(
    @SerializedName("Results") val waitTimesFeed: List<WaitTimeFeed>? = null
)
