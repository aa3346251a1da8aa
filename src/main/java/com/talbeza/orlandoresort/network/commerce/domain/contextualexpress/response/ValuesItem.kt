/*
 * Gson model for one value entry. Every field, including sequence and value, is a nullable String,
 * so numeric content is left unparsed for the caller.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so keys absent from the JSON stay null.
 */
@Keep
data class ValuesItem(

	@field:SerializedName("sequence")
	val sequence: String? = null,

	@field:SerializedName("identifier")
	val identifier: String? = null,

	@field:SerializedName("unitOfMeasure")
	val unitOfMeasure: String? = null,

	@field:SerializedName("unitID")
	val unitID: String? = null,

	@field:SerializedName("value")
	val value: String? = null,

	@field:SerializedName("uniqueID")
	val uniqueID: String? = null
)
