package com.solranex.coredatalayer.model.appointmentticket

import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import com.solranex.coredatalayer.model.common.ExternalIds
import com.solranex.coredatalayer.utils.RewardStatus
import java.util.Date

/**
 * A stored virtual-line ticket, a row of table_appointment_tickets, with the display name of its
 * point of interest.
 */
data class AppointmentTicketEntity(
    val ticketAppointmentId: Long?,
    val appointmentTimeId: Long?,
    val poiId: Long?,
    val quantity: Int?,
    val barcode: String?,
    val status: RewardStatus?,
    val distributionPoint: String?,
    val queueId: Long?,
    val queueImage: String?,
    val appointmentTime: AppointmentTimes?,
    val url: String?,
    val externalIds: ExternalIds?,
    val startTime: String?,
    val endTime: String?,
    val hasBeenRead: Boolean?,
    val appointmentTicketStatus: Int?,
    val appointmentTicketExpiration: Long?,
    val createdTime: Int?,
    val createdTimeUnix: Int?,
    val imageUrl: Int?,
    val ticketAppointmentStored: Int?,
    val parkName: Int?,
    val ticketDisplayName: String?,
    val startDate: Date?,
    val endDate: Date?,
    val displayName: String?
)
