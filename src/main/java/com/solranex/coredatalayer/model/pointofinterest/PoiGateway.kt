/*
 * Extends PointOfInterest with a Gson-mapped gatewayType string. Equality, hashing and toString
 * depend only on that string, so two gateways with the same type compare equal.
 */
package com.solranex.coredatalayer.model.pointofinterest

import com.google.gson.annotations.SerializedName

class PoiGateway : PointOfInterest() {

    @SerializedName("GatewayType")
    var gatewayType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiGateway) return false
        if (gatewayType != other.gatewayType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gatewayType?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Gateway(gatewayType=$gatewayType)"
    }
}
