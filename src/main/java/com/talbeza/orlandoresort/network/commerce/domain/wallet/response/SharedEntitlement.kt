/*
 * Holds an optional id and two date strings. Gson maps them from snake_case JSON keys, and
 * SharedEntitlement$$Parcelable moves them through a Parcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class SharedEntitlement(
    @SerializedName("effective_from_date") val effectiveFromDate: String? = null,
    @SerializedName("effective_through_date") val effectiveThroughDate: String? = null,
    @SerializedName("id") val id: String? = null
)
