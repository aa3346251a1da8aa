/*
 * Gson model for a key and value string pair whose JSON keys are capitalized as "Key" and "Value".
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Resource(

	@field:SerializedName("Key")
	val key: String? = null,

	@field:SerializedName("Value")
	val value: String? = null
)
