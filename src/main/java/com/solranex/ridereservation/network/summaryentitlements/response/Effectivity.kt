/*
 * Holds the from and thru bounds of an entitlement's effectivity as unparsed strings.
 */
package com.solranex.ridereservation.network.summaryentitlements.response

import com.google.gson.annotations.SerializedName

data class Effectivity(
    @SerializedName("thru")
    val thru: String? = null,

    @SerializedName("from")
    val from: String? = null
)
