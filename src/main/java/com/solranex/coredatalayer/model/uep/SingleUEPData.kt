/*
 * Carries the same ticket values as SingleUEP plus a poiDisplayName, as a plain holder with no
 * serialization annotations and no conversion of its own; equality, hashing and the string form
 * are hand-written over all fourteen properties.
 */
package com.solranex.coredatalayer.model.uep

/**
 * Every property is nullable with a null default, so any subset can be set through named arguments
 * and the rest left empty.
 */
class SingleUEPData(
    var id: Int? = null,
    var ticketId: Int? = null,
    var ticketType: String? = null,
    var quantity: Int? = null,
    var expirationDate: String? = null,
    var barcode: String? = null,
    var distributionPoint: String? = null,
    var originatingAppointmentId: Int? = null,
    var url: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var queueId: Int? = null,
    var ticketAppointmentId: Long? = null,
    var poiDisplayName: String? = null
) {

    /**
     * Identity short-circuits first; a SingleUEP holding matching values is still unequal because
     * the type check rejects any other class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SingleUEPData) return false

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
        if (poiDisplayName != other.poiDisplayName) return false

        return true
    }

    /**
     * Same 31-multiplier chain as SingleUEP with poiDisplayName folded in last, so two instances
     * differing only in display name usually hash differently; null properties contribute 0.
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
        result = 31 * result + poiDisplayName.hashCode()
        return result
    }

    /**
     * Lists properties in declaration order, matching the order used by equals and hashCode.
     */
    override fun toString(): String {
        return "SingleUEPData(id=$id, ticketId=$ticketId, ticketType=$ticketType, quantity=$quantity, expirationDate=$expirationDate, barcode=$barcode, distributionPoint=$distributionPoint, originatingAppointmentId=$originatingAppointmentId, url=$url, startTime=$startTime, endTime=$endTime, queueId=$queueId, ticketAppointmentId=$ticketAppointmentId, poiDisplayName=$poiDisplayName)"
    }

}
