/*
 * Gson model for one marketing content entry: an id, a schema string and a MarketingContentData
 * payload, all nullable.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductOffersMarketingContent(

	@field:SerializedName("id")
	val marketingContentId: String? = null,

	@field:SerializedName("schema")
	val marketintSchema: String? = null,

	@field:SerializedName("data")
	val marketingContentData: MarketingContentData?= null,
)
