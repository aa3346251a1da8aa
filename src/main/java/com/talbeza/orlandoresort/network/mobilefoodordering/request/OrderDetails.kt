/*
 * Order payload sent as the orderDetails of a price-summary request, with each property bound to a
 * snake_case JSON key through @SerializedName.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class OrderDetails (
    @SerializedName("order_id")
    var orderId: String?,
    @SerializedName("contact")
    var contact: Contact2?,
    @SerializedName("restaurant")
    val restaurant: Restaurant?,
    @SerializedName("discount")
    val discount: Discount?,
    @SerializedName("menu_items")
    val menuItems: List<MenuItemRequest>,
    @SerializedName("user_attributes")
    var userAttributes: Map<String, Any>?,
    @SerializedName("payments")
    var payments: PaymentDetails?


): GsonObject() {


}
