/*
 * Maps a reply's "Results" array to recommendedItineraries. Because the JSON key is set by
 * @SerializedName, renaming the Kotlin property leaves parsing unchanged.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary

data class RecommendedItineraryResponse(
    @SerializedName("Results") val recommendedItineraries: List<RecommendedItinerary>? = null
)
