package com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber

import com.google.gson.annotations.SerializedName

/**
 * This data class gets serialized to create the request body to set table number
 * @see SetTableNumberRequest
 */
data class TableNumberDetails(
        @SerializedName("table_number")
        val tableNumber: String? = null,
        @SerializedName("order_uuid")
        val orderUuid: String? = null
)
