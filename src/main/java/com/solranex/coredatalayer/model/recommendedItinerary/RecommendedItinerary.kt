package com.solranex.coredatalayer.model.recommendedItinerary

import com.google.gson.annotations.SerializedName

/**
 * A recommended itinerary: a named list of points of interest, as the itinerary feed sends it and
 * as table_recommended_itineraries keeps it.
 */
data class RecommendedItinerary(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("ItineraryName") val itineraryName: String? = null,
    @SerializedName("City") val city: String? = null,
    @SerializedName("CategoryImage") val categoryImage: String? = null,
    @SerializedName("ItineraryPoiDetails") val itineraryPoiDetails: List<Long>? = null
)
