/*
 * Describes one entitlement summary: status, age group, identifiers and a nested Effectivity
 * range, all read by Gson from JSON. Each field stays null when its key is missing.
 */
package com.solranex.ridereservation.network.summaryentitlements.response

import com.google.gson.annotations.SerializedName

data class EntitlementSummariesItem(

    @SerializedName("entitlement_status")
    val entitlementStatus: String? = null,

    @SerializedName("effectivity")
    val effectivity: Effectivity? = null,

    @SerializedName("age_group")
    val ageGroup: String? = null,

    @SerializedName("entitlement_id")
    val entitlementId: String? = null,

    @SerializedName("visual_id")
    val visualId: String? = null
)
