/*
 * Parcelable validity period with a label, a list of operation ids and start and end datetime
 * strings, all nullable and mapped from snake_case JSON keys.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class ValidityDetail(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("operation_ids")
    val operationIds: List<Int?>? = null,

    @SerializedName("valid_from_datetime")
    val validFromDatetime: String? = null,

    @SerializedName("valid_through_datetime")
    val validThroughDatetime: String? = null
)
