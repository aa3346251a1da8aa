/*
 * Holds the upgrade cost received for a ticket together with that ticket's id, and bases equality,
 * hashing and the printed form on both.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse
import java.math.BigDecimal

/**
 * Used to get upgrade cost of a ticket
 */
class GetUpgradeValueResponse : ApiResponse() {

    @SerializedName("upgrade_value")
    var upgradeValue: BigDecimal? = null
        /**
         * Only this class can assign the value, so other code reads whatever deserialization put
         * there.
         */
        private set

    /**
     * Not mapped from JSON, so it must be assigned before equals, hashCode or toString runs,
     * because each of them reads it and an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUpgradeValueResponse) return false

        if (upgradeValue != other.upgradeValue) return false
        if (ticketId != other.ticketId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = upgradeValue?.hashCode() ?: 0
        result = 31 * result + ticketId.hashCode()
        return result
    }


    override fun toString(): String {
        return "GetUpgradeValueResponse(upgradeValue=$upgradeValue, ticketId=$ticketId)"
    }

}
