package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

/**
 * NewGuestMapper copies the prefix, suffix, first name and last name from findPrimaryContact().
 * middleName is never copied into Contact.
 */
data class NewContact(
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("primary") val primary: Boolean? = null,  // boolean to indicate who is the primary contact in the list of guest
        @SerializedName("middle_name") val middleName: String? = null,
        @SerializedName("name_prefix") val namePrefix: String? = null,
        @SerializedName("name_suffix") val nameSuffix: String? = null
) : GsonObject()
