/*
 * Gson fills this pair from a coupon reply's "CouponShortDescription" and "CouponCode" keys, and
 * either may be null.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName

data class OfferCouponResponse(
    @SerializedName("CouponShortDescription") val shortDescription: String? = null,
    @SerializedName("CouponCode") val couponCode: String? = null,
)
