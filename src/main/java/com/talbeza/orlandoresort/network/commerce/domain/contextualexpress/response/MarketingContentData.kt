/*
 * Gson model of a marketing content block; the capitalized JSON key Resource maps to the lowercase
 * resource property, whose list may hold nulls.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName

data class MarketingContentData(
    @SerializedName("Resource")
    val resource: List<Resource?>? = null,
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("schemaRootName")
    val schemaRootName: String? = null,
    @SerializedName("tcmId")
    val tcmId: String? = null,
)
