/*
 * Reads the "Vendors" key of a reply as a nullable list of strings.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName

data class OfferVendorsResponse(
    @SerializedName("Vendors") val vendors: List<String>? = null,
)
