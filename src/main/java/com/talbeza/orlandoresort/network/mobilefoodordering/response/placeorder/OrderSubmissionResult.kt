/*
 * Holds the reply to placing an order, read by Gson from snake_case JSON keys; each field is
 * nullable, so a missing key leaves null.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class OrderSubmissionResult(

	@SerializedName("confirmation_number")
	private val confirmationNumber: String? = null,

	@SerializedName("success")
	private val success: Boolean? = null,

	@SerializedName("order_number")
	private val orderNumber: String? = null

): GsonObject()
