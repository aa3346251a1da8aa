/*
 * Plain holder pairing a list of reservation errors with the invalid tickets, each a
 * TicketItemWithErrorCode.
 */
package com.solranex.ridereservation.network.reservation.datamodels

import com.solranex.ridereservation.network.reservation.enums.ReservationError
import com.solranex.ridereservation.network.reservation.response.TicketItemWithErrorCode

data class ReservationValidationWithErrorCode(val reservationError: List<ReservationError>,
                                              val invalidTickets: List<TicketItemWithErrorCode>)
