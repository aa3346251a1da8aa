/*
 * Gson model for a checkout error body. Every field is nullable and defaults to null, so any key
 * missing from the JSON stays null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class and its fields, which Gson reads
 * by reflection.
 */
@Keep
data class ProductCheckoutErrorResponse(

	@field:SerializedName("detail")
	val detail: String? = null,

	@field:SerializedName("instance")
	val instance: String? = null,

	@field:SerializedName("invalid_params")
	val invalidParamsList: List<InvalidParam>? = null,

	@field:SerializedName("problem")
	val problem: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
