/*
 * Serializes a contact with name, email and first and last names under snake_case JSON keys; all
 * four values are non-null, and toString prints each of them.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class Contact2(
    @SerializedName("name") val name:String,
    @SerializedName("email") val email:String,
    @SerializedName("first_name") val firstName:String,
    @SerializedName("last_name") val lastName:String
):GsonObject() {
    override fun toString(): String =
        "Contact(name=$name, email=$email, firstName=$firstName, lastName=$lastName)"
}
