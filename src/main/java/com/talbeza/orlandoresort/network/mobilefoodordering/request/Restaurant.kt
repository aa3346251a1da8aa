/*
 * Restaurant reference inside OrderDetails; id and storeNumber are body properties, so equals,
 * hashCode and copy ignore them.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.GsonObject

data class Restaurant(
    @SerializedName("stand_menu_uuid")
    val standMenuUuid: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("externalRefId")
    val externalRefId: String? = null
) : GsonObject() {

    @SerializedName("id")
    var id: Int? =  null

    @SerializedName("store_number")
    var storeNumber: Int? = null

    /**
     * For externalRefId "42" both fields become 42; a non-numeric value makes toInt() throw
     * NumberFormatException during construction.
     */
    init {
        // The external reference id doubles as the numeric store number and id
        if (externalRefId != null) {
            this.storeNumber = externalRefId.toInt()
            this.id = externalRefId.toInt()
        }
    }
}
