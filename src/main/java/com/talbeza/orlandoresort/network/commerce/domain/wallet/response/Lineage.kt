/*
 * Holds one lineage record that Gson reads from snake_case keys; all five strings default to null,
 * and @Parcel lets Lineage$$Parcelable copy them by their Kotlin field names.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class Lineage (
    @SerializedName(value = "entitlement") val entitlement: String? = null,
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "operator_id") val operatorId: String? = null,
    @SerializedName(value = "operator_name") val operatorName: String? = null,
    @SerializedName(value = "source_system_object_id") val sourceSystemObjectId: String? = null
)
