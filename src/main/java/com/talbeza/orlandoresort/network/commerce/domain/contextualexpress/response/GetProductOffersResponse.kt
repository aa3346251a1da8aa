/*
 * Top-level Gson model for the product offers reply, extending ApiResponse from the networking
 * library. It carries the catalog entries together with the record-set counters that describe
 * which slice of the matches came back.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse

/**
 * recordSetComplete is kept as a string, not a Boolean; both catalogEntryView and its elements can
 * be null.
 */
data class GetProductOffersResponse(

    @SerializedName("recordSetCount")
    val recordSetCount: Int? = null,

    @SerializedName("metaData")
    val metaData: MetaData? = null,

    @SerializedName("resourceId")
    val resourceId: String? = null,

    @SerializedName("catalogEntryView")
    val catalogEntryView: List<CatalogEntryViewItem?>? = null,

    @SerializedName("recordSetStartNumber")
    val recordSetStartNumber: Int? = null,

    @SerializedName("resourceName")
    val resourceName: String? = null,

    @SerializedName("recordSetTotal")
    val recordSetTotal: Int? = null,

    @SerializedName("recordSetTotalMatches")
    val recordSetTotalMatches: Int? = null,

    @SerializedName("recordSetComplete")
    val recordSetComplete: String? = null,

    ) : ApiResponse()
