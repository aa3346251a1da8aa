/*
 * Gson model of two email offer opt-ins. toPreference copies both unchanged into
 * UserContactPermissions, nulls included.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewCommPrefs(
        @SerializedName("email_offers_promos") val emailOffersPromosUOR: Boolean? = null,
        @SerializedName("email_offers_promos_ush") val emailOffersPromosUSH: Boolean? = null
) : GsonObject()
