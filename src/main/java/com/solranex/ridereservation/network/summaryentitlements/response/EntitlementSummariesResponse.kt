/*
 * Top-level entitlement summaries response; the list stays null, not empty, when its key is
 * absent.
 */
package com.solranex.ridereservation.network.summaryentitlements.response

import com.google.gson.annotations.SerializedName

data class EntitlementSummariesResponse(
    @SerializedName("entitlement_summaries")
    val entitlementSummaries: List<EntitlementSummariesItem>? = null
)
