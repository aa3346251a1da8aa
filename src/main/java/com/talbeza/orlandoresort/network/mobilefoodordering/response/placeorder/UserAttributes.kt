/*
 * Holds a category name and uuid read by Gson; absent keys leave null.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder

import com.google.gson.annotations.SerializedName

data class UserAttributes(

	@SerializedName("category_name")
	private val categoryName: String? = null,

	@SerializedName("category_uuid")
	private val categoryUuid: String? = null
)
