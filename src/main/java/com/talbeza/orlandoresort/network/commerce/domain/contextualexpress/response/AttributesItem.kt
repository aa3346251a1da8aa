/*
 * Holds one attribute of a catalog entry as Gson reads it from JSON, with each property bound to
 * its key by @SerializedName. Every property is nullable and defaults to null, so any key missing
 * from the payload leaves its property null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName

/**
 * Reached through CatalogEntryViewItem.attributes; the values list may hold null elements, so
 * check each ValuesItem before use.
 */
data class AttributesItem(
    @SerializedName("sequence")
    val sequence: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("storeDisplay")
    val storeDisplay: Boolean? = null,
    @SerializedName("values")
    val values: List<ValuesItem?>? = null,
    @SerializedName("usage")
    val usage: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("displayable")
    val displayable: Boolean? = null,
    @SerializedName("facetable")
    val facetable: Boolean? = null,
    @SerializedName("comparable")
    val comparable: Boolean? = null,
    @SerializedName("uniqueID")
    val uniqueID: String? = null,
    @SerializedName("searchable")
    val searchable: Boolean? = null,
    @SerializedName("associatedKeyword")
    val associatedKeyword: String? = null,
)
