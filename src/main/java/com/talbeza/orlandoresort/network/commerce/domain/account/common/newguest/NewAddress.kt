/*
 * Gson model for one address in a new guest profile. Every field is nullable and stays null when
 * its key is absent. NewGuestMapper.toAddresses turns it into an Address: null strings become
 * empty, address_type becomes a short code and a null primary counts as false.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class NewAddress(
    @SerializedName("country") val country: String? = null,
    @SerializedName("address_type") val addressType: String? = null, // either of 'shipping' or 'billing' or 'generic'.
    @SerializedName("city") val city: String? = null,
    @SerializedName("address_id") val addressId: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("address_line2") val addressLine2: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("primary") val primary: Boolean? = null,
    @SerializedName("email_address") val emailAddress: String? = null
) : GsonObject() {

    /**
     * The empty companion object lets extension functions be declared on NewAddress itself.
     */
    companion object
}
