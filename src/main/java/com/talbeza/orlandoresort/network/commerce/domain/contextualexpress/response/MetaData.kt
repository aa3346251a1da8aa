/*
 * Gson model holding one nullable price string, read from the metaData key.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("price")
    val price: String? = null,
)
