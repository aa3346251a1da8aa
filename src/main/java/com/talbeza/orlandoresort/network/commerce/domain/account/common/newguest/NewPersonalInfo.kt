/*
 * Groups a guest's emails, addresses, phones and contacts as read from JSON. Any list may be
 * absent, and entries may be null in every list except addresses.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewPersonalInfo(
    @SerializedName("emails")
    val emails: List<NewEmail?>? = null,
    @SerializedName("addresses")
    var addresses: List<NewAddress>? = null,
    @SerializedName("phones")
    val phones: List<NewPhone?>? = null,
    @SerializedName("contacts")
    val contacts: List<NewContact?>? = null

): GsonObject()
