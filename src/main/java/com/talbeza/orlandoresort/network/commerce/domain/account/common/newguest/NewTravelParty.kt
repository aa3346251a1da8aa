/*
 * Holds the rel and link strings of a profile's travel_party entry. Either one is null when its
 * key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewTravelParty(
    @SerializedName("rel")
    val rel: String? = null,
    @SerializedName("link")
    val link: String? = null
) : GsonObject()
