/*
 * Names a discount by code, entitlement id or visual id under snake_case JSON keys; each defaults
 * to null, so any subset may be given.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class Discount(
    @SerializedName("discount_code")  val discountCode:String? = null,
    @SerializedName("entitlement_id")  val entitlementId:String? = null,
    @SerializedName("visual_id")  val visualId:String? = null
):GsonObject()
