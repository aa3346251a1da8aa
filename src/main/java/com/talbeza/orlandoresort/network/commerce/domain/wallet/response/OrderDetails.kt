/*
 * Holds four optional strings for one order. Gson reads them from the snake_case JSON keys, and
 * OrderDetails$$Parcelable writes them to a Parcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class OrderDetails(
    @SerializedName("confirmation_number") val confirmationNumber: String? = null,
    @SerializedName("last_four_card_number") val lastFourCardNumber: String? = null,
    @SerializedName("order_item_id") val orderItemId: String? = null,
    @SerializedName("purchased_datetime") val purchasedDatetime: String? = null
)
