/*
 * Describes one phone entry with its type, number and primary flag. The profile's primary lookup
 * picks it only when that flag is exactly true.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewPhone(
    @SerializedName("phone_type")
    val phoneType: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("primary")
    val primary: Boolean? = null

) : GsonObject() {

    companion object {

    }
}
