/*
 * Models an appointment record annotated for Gson with capitalised JSON keys, holding a nested
 * AppointmentTimes object alongside flat start and end times, queue, park and read-state fields.
 * Equality, hashing and the string form are hand-written over all eighteen properties.
 */
package com.solranex.coredatalayer.model.uep

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.appointments.AppointmentTimes

/**
 * The JSON key "Id" maps to ticketAppointmentId, not to appointmentTimeId, which has its own
 * "AppointmentTimeId" key. hasBeenRead and createdTimeUnix are non-null with defaults false and 0,
 * while every other property is nullable and defaults to null; because every parameter has a
 * default, Kotlin also generates a no-argument constructor.
 */
class UEPOriginatingAppointment(
    @SerializedName("AppointmentTimeId")
    var appointmentTimeId: Long? = null,
    @SerializedName("Quantity")
    var quantity: Int? = null,
    @SerializedName("Barcode")
    var barcode: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("DistributionPoint")
    var distributionPoint: String? = null,
    @SerializedName("Url")
    var url: String? = null,
    @SerializedName("Id")
    var ticketAppointmentId: Long? = null,
    @SerializedName("StartTime")
    var startTime: String? = null,
    @SerializedName("EndTime")
    var endTime: String? = null,
    @SerializedName("QueueId")
    var queueId: Long? = null,
    @SerializedName("PoiId")
    var poiId: Long? = null,
    @SerializedName("QueueImage")
    var queueImage: String? = null,
    @SerializedName("TicketDisplayName")
    var ticketDisplayName: String? = null,
    @SerializedName("Imageurl")
    var imageUrl: String? = null,
    @SerializedName("HasBeenRead")
    var hasBeenRead: Boolean = false,
    @SerializedName("ParkName")
    var parkName: String? = null,
    @SerializedName("CreatedTimeUnix")
    var createdTimeUnix: Long = 0L,
    @SerializedName("AppointmentTime")
    var appointmentTime: AppointmentTimes? = null
) {
    /**
     * Compares every property; the nested appointmentTime is compared with its own equals, so
     * whether two instances holding separate but identical AppointmentTimes objects are equal
     * depends on that type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UEPOriginatingAppointment) return false

        if (appointmentTimeId != other.appointmentTimeId) return false
        if (quantity != other.quantity) return false
        if (barcode != other.barcode) return false
        if (status != other.status) return false
        if (distributionPoint != other.distributionPoint) return false
        if (url != other.url) return false
        if (ticketAppointmentId != other.ticketAppointmentId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (queueId != other.queueId) return false
        if (poiId != other.poiId) return false
        if (queueImage != other.queueImage) return false
        if (ticketDisplayName != other.ticketDisplayName) return false
        if (imageUrl != other.imageUrl) return false
        if (hasBeenRead != other.hasBeenRead) return false
        if (parkName != other.parkName) return false
        if (createdTimeUnix != other.createdTimeUnix) return false
        if (appointmentTime != other.appointmentTime) return false

        return true
    }

    /**
     * Null references hash to 0, hasBeenRead adds 1 or 0, and createdTimeUnix uses Long.hashCode.
     * For example, with every nullable field null, hasBeenRead true and createdTimeUnix 0, the
     * first fourteen steps leave 0, the boolean step gives 1, then 31, 961 and finally 29791.
     */
    override fun hashCode(): Int {
        var result = appointmentTimeId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + distributionPoint.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + ticketAppointmentId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + queueId.hashCode()
        result = 31 * result + poiId.hashCode()
        result = 31 * result + queueImage.hashCode()
        result = 31 * result + ticketDisplayName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (if (hasBeenRead) 1 else 0)
        result = 31 * result + parkName.hashCode()
        result = 31 * result + createdTimeUnix.hashCode()
        result = 31 * result + appointmentTime.hashCode()
        return result
    }

    /**
     * Includes the nested appointmentTime through its own toString.
     */
    override fun toString(): String {
        return "UEPOriginatingAppointment(appointmentTimeId=$appointmentTimeId, quantity=$quantity, barcode=$barcode, status=$status, distributionPoint=$distributionPoint, url=$url, ticketAppointmentId=$ticketAppointmentId, startime=$startTime, endTime=$endTime, queueId=$queueId, poiId=$poiId, queueImage=$queueImage, ticketDisplayName=$ticketDisplayName, imageUrl=$imageUrl, hasBeeenRead=$hasBeenRead, parkName=$parkName, createdTimeUnix=$createdTimeUnix, appointmentTime=$appointmentTime)"
    }
}
