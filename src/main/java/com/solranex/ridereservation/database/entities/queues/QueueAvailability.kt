package com.solranex.ridereservation.database.entities.queues

import androidx.room.ColumnInfo
import com.solranex.ridereservation.network.queues.enums.QueueStatus

/**
 * Projection of a queue's capacity and availability columns, reading soldOut and closed under
 * QueueEntity's column names and exposing its private status through QueueStatusProvider.
 */
data class QueueAvailability(
    val id: String,
    val maxReservationPartySize: Int,
    val maxNumberOfTicketedGuests: Int,
    val maxNumberOfNonTicketedGuestsAllowed: Int,
    @ColumnInfo(name = "soldOut")
    val isSoldOut: Boolean,
    @ColumnInfo(name = "closed")
    val isClosed: Boolean,
    val allowNonTicketedGuests: Boolean,
    private val status: QueueStatus
) : QueueStatusProvider {
    override fun getStatus() = status
}
