/*
 * Gson model of one guest email entry: the address, its type and a primary flag, each null when
 * its key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewEmail(
        @SerializedName("email_address") val emailAddress: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("primary") val primary: Boolean? = null
) : GsonObject()
