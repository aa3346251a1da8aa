package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

/**
 * Where the guest is when asking for an identity token.
 */
class Coordinate(
    @SerializedName("latitude") private val latitude: Double,
    @SerializedName("longitude") private val longitude: Double
) : GsonObject()
