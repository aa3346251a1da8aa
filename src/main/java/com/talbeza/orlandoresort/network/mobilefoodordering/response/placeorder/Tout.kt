/*
 * Pairs a url with a nested SizeRatio, which Gson reads from a Stand's "tout" object.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder

import com.google.gson.annotations.SerializedName

data class Tout(

	@SerializedName("size-ratio")
	private val sizeRatio: SizeRatio? = null,

	@SerializedName("url")
	private val url: String? = null
)
