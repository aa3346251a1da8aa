/*
 * Holds three optional strings for a Source. Gson reads them from snake_case JSON keys, and
 * Source$$Parcelable carries them through a Parcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class Source(
    @SerializedName("source_system") val sourceSystem: String? = null,
    @SerializedName("source_system_object_id") val sourceSystemObjectId: String? = null,
    @SerializedName("source_system_order_id") val sourceSystemOrderId: String? = null
)
