/*
 * Gson model for one SKU entry, holding catalog identifiers, descriptive text, attributes and
 * price, all nullable with null defaults.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * buyable is parsed as a String while hasSingleSKU is a Boolean. price is List<Any>, so Gson fills
 * it with its default types, such as LinkedTreeMap for objects and Double for numbers, and readers
 * must cast each element.
 */
@Keep
data class SKUsItem(

	@field:SerializedName("buyable")
	val buyable: String? = null,

	@field:SerializedName("resourceId")
	val resourceId: String? = null,

	@field:SerializedName("parentCatalogGroupID")
	val parentCatalogGroupID: List<String?>? = null,

	@field:SerializedName("shortDescription")
	val shortDescription: String? = null,

	@field:SerializedName("storeID")
	val storeID: String? = null,

	@field:SerializedName("mfPartNumber_ntk")
	val mfPartNumberNtk: String? = null,

	@field:SerializedName("hasSingleSKU")
	val hasSingleSKU: Boolean? = null,

	@field:SerializedName("price")
	val price: List<Any>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("attributes")
	val attributes: List<AttributesItem>? = null,

	@field:SerializedName("partNumber")
	val partNumber: String? = null,

	@field:SerializedName("catalogEntryTypeCode")
	val catalogEntryTypeCode: String? = null,

	@field:SerializedName("uniqueID")
	val uniqueID: String? = null
)
