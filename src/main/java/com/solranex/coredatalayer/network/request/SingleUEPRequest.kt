/*
 * Gson request body carrying quantity, distribution point and originating appointment, with
 * equals, hashCode and toString over all five fields.
 */
package com.solranex.coredatalayer.network.request

import com.google.gson.annotations.SerializedName

class SingleUEPRequest(
    @SerializedName("Quantity")
    private val quantity: Int? = null,
    @SerializedName("DistributionPoint")
    private val distributionPoint: String? = null,
    @SerializedName("OriginatingAppointmentId")
    private val originatingAppointmentId: Long = 0,
    private val queueId: Long = 0,
    private val appointmentTimeId: Long = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleUEPRequest) return false

        if (quantity != other.quantity) return false
        if (distributionPoint != other.distributionPoint) return false
        if (originatingAppointmentId != other.originatingAppointmentId) return false
        if (queueId != other.queueId) return false
        if (appointmentTimeId != other.appointmentTimeId) return false

        return true
    }

    /**
     * Nulls hash as 0. Example: quantity=1 with the other fields null or 0 gives 1, 31, 961,
     * 29791, 923521.
     */
    override fun hashCode(): Int {
        var result = quantity?.hashCode() ?: 0
        result = 31 * result + (distributionPoint?.hashCode() ?: 0)
        result = 31 * result + originatingAppointmentId.hashCode()
        result = 31 * result + queueId.hashCode()
        result = 31 * result + appointmentTimeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleUEPRequest(quantity=$quantity, distributionPoint=$distributionPoint, originatingAppointmentId=$originatingAppointmentId, queueId=$queueId, appointmentTimeId=$appointmentTimeId)"
    }
}
