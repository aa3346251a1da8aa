package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.pointofinterest.showtimes.ShowTimeFeed

/**
 * JSON "Results" is renamed showTimesFeed; an absent key leaves null.
 */
data class ShowTimesFeedResponse(
    @SerializedName("Results") val showTimesFeed: List<ShowTimeFeed>? = null
)
