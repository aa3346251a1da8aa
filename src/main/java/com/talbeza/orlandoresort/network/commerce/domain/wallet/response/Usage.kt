/*
 * Holds one usage record from a wallet response. Every property is nullable and defaults to null,
 * so a JSON key that is missing simply leaves its property null, and Gson maps each snake_case key
 * through @SerializedName.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class Usage(
        @SerializedName("acp_id")
        val acpId: String? = null,
        @SerializedName("acp_name")
        val acpName: String? = null,
        @SerializedName("attraction_id")
        val attractionId: Int? = null,
        @SerializedName("attraction_name")
        val attractionName: String? = null,
        @SerializedName("biometric_status")
        val biometricStatus: String? = null,
        @SerializedName("facility_id")
        val facilityId: String? = null,
        @SerializedName("facility_name")
        val facilityName: String? = null,
        @SerializedName("operation_id")
        val operationId: String? = null,
        @SerializedName("operation_name")
        val operationName: String? = null,
        @SerializedName("operator_id")
        val operatorId: String? = null,
        @SerializedName("operator_name")
        val operatorName: String? = null,
        @SerializedName("override_result")
        val overrideResult: Boolean? = null,
        @SerializedName("source_system_object_id")
        val sourceSystemObjectId: String? = null,
        @SerializedName("used_datetime")
        val usedDatetime: String? = null,
        @SerializedName("used_party_size")
        val usedPartySize: Int? = null,
        @SerializedName("validation_status")
        val validationStatus: String? = null
)
