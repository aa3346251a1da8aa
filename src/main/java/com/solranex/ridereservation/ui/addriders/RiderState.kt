/*
 * Steps of the add-rider lookup held by AddRiderViewModel; Failure carries a ticket status, which
 * is MISSING when none is given, such as on network errors.
 */
package com.solranex.ridereservation.ui.addriders

import com.solranex.ridereservation.database.entities.tickets.TicketStatus

sealed class RiderState {
    object Idle : RiderState()
    object Loading : RiderState()
    object Empty : RiderState()
    object Valid : RiderState()
    data class Failure(val status: TicketStatus = TicketStatus.MISSING) : RiderState() {
        override fun toString(): String = "FAILURE(status=$status)"
    }
}
