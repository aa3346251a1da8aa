/*
 * Holds one nullable number that Gson reads from the JSON key "h".
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder

import com.google.gson.annotations.SerializedName

data class SizeRatio(

	@SerializedName("h")
	private val H: Double? = null
)
