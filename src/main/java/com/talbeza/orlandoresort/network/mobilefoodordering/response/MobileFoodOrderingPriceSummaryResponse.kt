/*
 * Holds the price summary of a mobile food order as Gson parses it from the keys named in each
 * annotation.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.NetworkErrorContext

/**
 * Amounts are whole cents in Int fields and rates are Double; every field is nullable, defaults to
 * null, and is left null when its key is missing.
 */
data class MobileFoodOrderingPriceSummaryResponse(

	@SerializedName("service_charge_in_cents")
	val serviceChargeInCents: Int? = null,

	@SerializedName("tax_amount_in_cents")
	val taxAmountInCents: Int? = null,

	@SerializedName("totals_with_payment_types")
	val totalsWithPaymentTypes: List<Any?>? = null,

	@SerializedName("discount_rate")
	val discountRate: Double? = null,

	@SerializedName("tax_rate")
	val taxRate: Double? = null,

	@SerializedName("total_amount_in_cents")
	val totalAmountInCents: Int? = null,

	@SerializedName("promotions")
	val promotions: List<PromotionsItem?>? = null,

	@SerializedName("discount_amount_in_cents")
	val discountAmountInCents: Int? = null,

	@SerializedName("nutritional_attributes")
	val nutritionalAttributes: NutritionalAttributes? = null,

	@SerializedName("source_device_uuid")
	val sourceDeviceUuid: String? = null
) : NetworkErrorContext<Any?>()
