/*
 * Holds a user id and password, which Gson writes under the user_id and password keys.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class Credentials(
    @SerializedName("user_id")
    val userID: String,

    @SerializedName("password")
    val password: String
) : GsonObject()
