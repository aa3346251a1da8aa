/*
 * Gson request item that pairs an id with the receivers to patch.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request

import com.google.gson.annotations.SerializedName

data class QuickCartPatchItem(
    @SerializedName("id") val id: String,
    @SerializedName("receivers") val receivers: List<Receiver>
)
