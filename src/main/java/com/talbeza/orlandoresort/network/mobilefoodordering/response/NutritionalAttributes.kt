/*
 * Wraps the nutritional_values list of a price summary, with its elements left untyped as Any?.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NutritionalAttributes(

	@SerializedName("nutritional_values")
	val nutritionalValues: List<Any?>? = null
) : GsonObject()
