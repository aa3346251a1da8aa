/*
 * Holds one single-use ticket record, either mapped by Gson from capitalised JSON keys or built
 * from a SingleUEPResponse by flattening its originating appointment into ticketAppointmentId,
 * startTime, endTime and queueId. Equality, hashing and the string form are written by hand over
 * all thirteen properties, so each of the three must be updated whenever a property is added.
 */
package com.solranex.coredatalayer.model.uep

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.SingleUEPResponse

/**
 * Every property is nullable and defaults to null; startTime, endTime, queueId and
 * ticketAppointmentId carry no serialized name and are filled here by the response constructor
 * rather than from an annotated key.
 */
class SingleUEP(
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("TicketId")
    var ticketId: Int? = null,

    @SerializedName("TicketType")
    var ticketType: String? = null,

    @SerializedName("Quantity")
    var quantity: Int? = null,

    @SerializedName("ExpirationDate")
    var expirationDate: String? = null,

    @SerializedName("Barcode")
    var barcode: String? = null,

    @SerializedName("DistributionPoint")
    var distributionPoint: String? = null,

    @SerializedName("OriginatingAppointmentId")
    var originatingAppointmentId: Int? = null,

    @SerializedName("Url")
    var url: String? = null,

    var startTime: String? = null,  // did not have listed in serializer mapping as such

    var endTime: String? = null,  // did not have listed in serializer mapping as such

    var queueId: Int? = null,  // did not have listed in serializer mapping as such

    var ticketAppointmentId: Long? = null
) {

    /**
     * Delegates to the empty primary constructor so every property starts at null, then copies the
     * nine top-level response fields one by one.
     */
    constructor(singleUseUEPResponse: SingleUEPResponse) : this() {

        id = singleUseUEPResponse.id
        ticketId = singleUseUEPResponse.ticketId
        ticketType = singleUseUEPResponse.ticketType
        quantity = singleUseUEPResponse.quantity
        expirationDate = singleUseUEPResponse.expirationDate
        barcode = singleUseUEPResponse.barcode
        distributionPoint = singleUseUEPResponse.distributionPoint
        originatingAppointmentId = singleUseUEPResponse.originatingAppointmentId
        url = singleUseUEPResponse.url
        // If the response has no originating appointment, ticketAppointmentId stays null.
        ticketAppointmentId = singleUseUEPResponse.originatingAppointment?.ticketAppointmentId
        val appointmentTime = singleUseUEPResponse.originatingAppointment?.appointmentTime
        // The three time-related values are set together only when an appointment time exists;
        // otherwise all three keep their null defaults.
        appointmentTime?.let {
            startTime = it.getStartTime()
            endTime = it.getEndTime()
            queueId = it.getQueueId()
        }
    }

    /**
     * Compares all thirteen properties with ==, which treats two nulls as equal, so two instances
     * with every property null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SingleUEP) return false

        if (id != other.id) return false
        if (ticketId != other.ticketId) return false
        if (ticketType != other.ticketType) return false
        if (quantity != other.quantity) return false
        if (expirationDate != other.expirationDate) return false
        if (barcode != other.barcode) return false
        if (distributionPoint != other.distributionPoint) return false
        if (originatingAppointmentId != other.originatingAppointmentId) return false
        if (url != other.url) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (queueId != other.queueId) return false
        if (ticketAppointmentId != other.ticketAppointmentId) return false

        return true
    }

    /**
     * Uses the nullable hashCode extension, which gives 0 for null, so an instance with every
     * property null hashes to 0; it covers the same properties as equals, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + ticketType.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + distributionPoint.hashCode()
        result = 31 * result + originatingAppointmentId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + queueId.hashCode()
        result = 31 * result + ticketAppointmentId.hashCode()
        return result
    }
    override fun toString(): String {
        return "SingleUEP(id=$id, ticketId=$ticketId, ticketType=$ticketType, quantity=$quantity, expirationDate=$expirationDate, barcode=$barcode, distributionPoint=$distributionPoint, originatingAppointmentId=$originatingAppointmentId, url=$url, startTime=$startTime, endTime=$endTime, queueId=$queueId, ticketAppointmentId=$ticketAppointmentId)"
    }

}
