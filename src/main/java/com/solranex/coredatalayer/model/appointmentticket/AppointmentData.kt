package com.solranex.coredatalayer.model.appointmentticket

/**
 * The stored tickets, and the one of them picked for a point of interest when one was asked for.
 */
data class AppointmentData(
    val tickets: List<AppointmentTicketEntity>,
    val ticketResponse: AppointmentTicketResponse? = null
)
