/*
 * Mirrors one ticket record from a JSON reply, with its type, quantity, barcode, expiry and the
 * appointment it came from.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.uep.UEPOriginatingAppointment

/**
 * ExpirationDate stays a raw String and is not parsed here. OriginatingAppointmentId and the
 * nested OriginatingAppointment come from separate keys, so either can be present without the
 * other.
 */
data class SingleUEPResponse (
    @SerializedName("TicketId") val ticketId: Int? = null,
    @SerializedName("TicketType") val ticketType: String? = null,
    @SerializedName("Quantity") val quantity: Int? = null,
    @SerializedName("ExpirationDate") val expirationDate: String? = null,
    @SerializedName("Barcode") val barcode: String? = null,
    @SerializedName("DistributionPoint") val distributionPoint: String? = null,
    @SerializedName("OriginatingAppointmentId") val originatingAppointmentId: Int? = null,
    @SerializedName("OriginatingAppointment") val originatingAppointment: UEPOriginatingAppointment? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("Id") val id: Int? = null
    )
