/*
 * Flat row combining one queue with its queue group, filled by Room from query columns by name.
 */
package com.solranex.ridereservation.database.entities.queues

import androidx.room.ColumnInfo
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import java.util.Date

/**
 * Because matching is by name, a query must return columns called queueId, queueName,
 * queueGroupName and queueStatus, for example by aliasing queue columns, while is_in_lottery_mode,
 * soldOut, requiresAdmissionEntitlement and closed match QueueEntity's column names as they stand.
 */
data class QueueResult(
    val queueId: String,
    val queueGroupId: String,
    val queueName: String,
    val queueGroupName: String,
    val maxSelections: Int,
    @ColumnInfo(name = "is_in_lottery_mode")
    val isInLotteryMode: Boolean,
    val lotteryDetails: String?,
    val timeSlotDisplayLimit: Int,
    val showsFirstAvailable: Boolean,
    val showsHours: Boolean,
    val resortArea: String?,
    val locationTypeId: String?,
    val maxReservationPartySize: Int,
    val maxReservationsPerTicketPerDay: Int,
    val maxNumberOfTicketedGuests: Int,
    val requiredParkEntryTime: Date,
    val reservationTimeout: String?,
    val allowChildTicket: Boolean,
    val maxNumberOfNonTicketedGuestsAllowed: Int,
    val maxReservationsPerDevicePerDay: Int,
    @ColumnInfo(name = "soldOut")
    val isSoldOut: Boolean,
    @ColumnInfo(name = "requiresAdmissionEntitlement")
    val doesRequireAdmissionEntitlement: Boolean,
    @ColumnInfo(name = "closed")
    val isClosed: Boolean,
    val note1: String?,
    val note2: String?,
    val allowNonTicketedGuests: Boolean,
    val queueStatus: QueueStatus
)
