/*
 * Holds the server's reply to placing a mobile food order, as Gson fills it from JSON. Each
 * property is matched to its JSON key by @field:SerializedName, which puts the annotation on the
 * backing Java field that Gson reads by reflection. Gson fills nested objects into UserAttributes,
 * OrderSubmissionResult, Stand, NutritionalAttributes and PromotionsItem. Money amounts such as
 * subtotal, tip, total and discountAmountInCents, and all timestamps, stay as raw strings, so
 * callers must parse them.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder.OrderSubmissionResult
import com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder.Stand
import com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder.UserAttributes
import com.solranex.uprnetworking.response.NetworkErrorContext

/**
 * Every constructor parameter is nullable and defaults to null. Because of that, Kotlin also emits
 * a no-argument constructor, and any key missing from the JSON leaves its property null. For flags
 * this means a missing value reads as null rather than false: a reply without "cancellable" gives
 * cancellable == null, so callers have to treat null as its own case. The lineItems and
 * totalsWithPaymentTypes lists have Any? elements, so Gson turns each JSON object in them into a
 * generic map rather than a typed model; code that reads them must cast. You can rename a Kotlin
 * property without changing what it maps to, as long as its SerializedName string stays the same.
 * Changing that string changes which JSON key fills the property. Being a data class, equals,
 * hashCode and copy cover all of these properties.
 */
data class MobileFoodOrderingPlaceOrderResponse(

	@field:SerializedName("packaging_requirement_display_name")
	val packagingRequirementDisplayName: String? = null,

	@field:SerializedName("call_to_action")
	val callToAction: String? = null,

	@field:SerializedName("order_visible_until")
	val orderVisibleUntil: String? = null,

	@field:SerializedName("stand_name")
	val standName: String? = null,

	@field:SerializedName("payment_settled_at")
	val paymentSettledAt: String? = null,

	@field:SerializedName("user_attributes")
	val userAttributes: UserAttributes? = null,

	@field:SerializedName("line_items")
	val lineItems: List<Any?>? = null,

	@field:SerializedName("payment_refunded_at")
	val paymentRefundedAt: String? = null,

	@field:SerializedName("cancellable")
	val cancellable: Boolean? = null,

	@field:SerializedName("uuid")
	val uuid: String? = null,

	@field:SerializedName("tax_rate")
	val taxRate: Double? = null,

	@field:SerializedName("state_description")
	val stateDescription: String? = null,

	@field:SerializedName("usage_type")
	val usageType: String? = null,

	@field:SerializedName("tip")
	val tip: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("nutritional_attributes")
	val nutritionalAttributes: NutritionalAttributes? = null,

	@field:SerializedName("order_type")
	val orderType: String? = null,

	@field:SerializedName("order_submission_result")
	val orderSubmissionResult: OrderSubmissionResult? = null,

	@field:SerializedName("uses_qr_code")
	val usesQrCode: Boolean? = null,

	@field:SerializedName("totals_with_payment_types")
	val totalsWithPaymentTypes: List<Any?>? = null,

	@field:SerializedName("user_can_submit")
	val userCanSubmit: Boolean? = null,

	@field:SerializedName("fulfillment_date")
	val fulfillmentDate: String? = null,

	@field:SerializedName("friend_name")
	val friendName: String? = null,

	@field:SerializedName("seat")
	val seat: String? = null,

	@field:SerializedName("credit_card_type")
	val creditCardType: String? = null,

	@field:SerializedName("discount_amount_in_cents")
	val discountAmountInCents: String? = null,

	@field:SerializedName("packaging_requirements_enabled")
	val packagingRequirementsEnabled: Boolean? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("payment_authorized_at")
	val paymentAuthorizedAt: String? = null,

	@field:SerializedName("state_display_name")
	val stateDisplayName: String? = null,

	@field:SerializedName("service_type_display_name")
	val serviceTypeDisplayName: String? = null,

	@field:SerializedName("user_name")
	val userName: String? = null,

	@field:SerializedName("user_notes")
	val userNotes: String? = null,

	@field:SerializedName("stand_menu_start_time")
	val standMenuStartTime: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("state_image")
	val stateImage: List<String?>? = null,

	@field:SerializedName("stand_menu_end_time")
	val standMenuEndTime: String? = null,

	@field:SerializedName("qr_code_data")
	val qrCodeData: String? = null,

	@field:SerializedName("stand_uuid")
	val standUuid: String? = null,

	@field:SerializedName("total")
	val total: String? = null,

	@field:SerializedName("packaging_requirement_copy")
	val packagingRequirementCopy: String? = null,

	@field:SerializedName("runner_number")
	val runnerNumber: String? = null,

	@field:SerializedName("stand_menu_uuid")
	val standMenuUuid: String? = null,

	@field:SerializedName("receipt_url")
	val receiptUrl: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("last_four")
	val lastFour: String? = null,

	@field:SerializedName("can_modify")
	val canModify: Boolean? = null,

	@field:SerializedName("sales_event_id")
	val salesEventId: String? = null,

	@field:SerializedName("stand")
	val stand: Stand? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("state_instructions")
	val stateInstructions: String? = null,

	@field:SerializedName("payment_voided_at")
	val paymentVoidedAt: String? = null,

	@field:SerializedName("total_in_yards")
	val totalInYards: String? = null,

	@field:SerializedName("friend_phone")
	val friendPhone: String? = null,

	@field:SerializedName("runner_photo_url")
	val runnerPhotoUrl: String? = null,

	@field:SerializedName("promotions")
	val promotions: List<PromotionsItem>? = null,

	@field:SerializedName("service_type")
	val serviceType: String? = null,

	@field:SerializedName("product_type")
	val productType: String? = null,

	@field:SerializedName("show_qr_code")
	val showQrCode: Boolean? = null,

	@field:SerializedName("report_problem_visible_at")
	val reportProblemVisibleAt: String? = null,

	@field:SerializedName("user_location")
	val userLocation: String? = null,

	@field:SerializedName("customer_id")
	val customerId: String? = null

) : NetworkErrorContext<Any>()
