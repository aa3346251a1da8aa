/*
 * Describes one promotion in a price summary's promotions list, filled by Gson from the annotated
 * keys.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

/**
 * When built in Kotlin without arguments, the two Boolean flags default to false and every other
 * field defaults to null; percent_off and discount_amount_in_cents are whole numbers.
 */
data class PromotionsItem(

	@SerializedName("applies")
	val isApplies: Boolean? = false,

	@SerializedName("discount_amount_in_cents")
	val discountAmountInCents: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("redemption_method")
	val redemptionMethod: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("promo_code")
	val promoCode: String? = null,

	@SerializedName("percent_off")
	val percentOff: Int? = null,

	@SerializedName("long_description")
	val longDescription: String? = null,

	@SerializedName("display_name")
	val displayName: String? = null,

	@SerializedName("uuid")
	val uuid: String? = null,

	@SerializedName("check_level")
	val isCheckLevel: Boolean? = false
) : GsonObject()
