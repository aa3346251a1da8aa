/*
 * Carries a guest's terms acceptance, update opt-in and nested communication preferences. Each
 * flag is nullable, so a missing key stays distinct from false.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewPreferences(
    @SerializedName("terms_of_service")
    val termsOfService: Boolean? = null,
    @SerializedName("comm_prefs")
    val commPrefs: NewCommPrefs? = null,
    @SerializedName("receive_updates")
    val receiveUpdates: Boolean? = null

): GsonObject()
