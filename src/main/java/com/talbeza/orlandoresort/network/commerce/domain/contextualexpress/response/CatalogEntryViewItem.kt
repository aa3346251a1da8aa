/*
 * Models one catalog entry in the product offers payload, reached through
 * GetProductOffersResponse.catalogEntryView. It links down to lists of SKUsItem and AttributesItem
 * whose elements may be null, and every property stays null when its key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName

/**
 * buyable and disallowRecurringOrder are kept as raw strings rather than Booleans, so callers
 * compare text; price is List<Any?>, so Gson fills it with its generic types such as maps, doubles
 * and strings.
 */
data class CatalogEntryViewItem(
    @SerializedName("buyable")
    val buyable: String? = null,
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("sKUs")
    val sKUs: List<SKUsItem?>? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("disallowRecurringOrder")
    val disallowRecurringOrder: String? = null,
    @SerializedName("parentCatalogGroupID")
    val parentCatalogGroupID: List<String?>? = null,
    @SerializedName("storeID")
    val storeID: String? = null,
    @SerializedName("subscriptionTypeCode")
    val subscriptionTypeCode: String? = null,
    @SerializedName("numberOfSKUs")
    val numberOfSKUs: Int? = null,
    @SerializedName("hasSingleSKU")
    val hasSingleSKU: Boolean? = null,
    @SerializedName("price")
    val price: List<Any?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("attributes")
    val attributes: List<AttributesItem?>? = null,
    @SerializedName("partNumber")
    val partNumber: String? = null,
    @SerializedName("catalogEntryTypeCode")
    val catalogEntryTypeCode: String? = null,
    @SerializedName("uniqueID")
    val uniqueID: String? = null,
)
