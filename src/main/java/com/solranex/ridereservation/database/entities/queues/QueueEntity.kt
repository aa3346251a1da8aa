/*
 * Room entity for the queue table, where each row belongs to one queueGroup row. Its column names
 * are what the QueueAvailability and QueueResult projections read, and its status is exposed only
 * through QueueStatusProvider.
 */
package com.solranex.ridereservation.database.entities.queues

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import com.solranex.ridereservation.database.typeconverters.DateListConverters
import java.util.Date

/**
 * The foreign key cascades, so deleting a queue group deletes its queues and changing a group's id
 * rewrites their queueGroupId; inserting a queue whose group does not exist fails with a
 * constraint error. The index keeps lookups on queueGroupId from scanning the whole table.
 */
@Entity(
    tableName = "queue",
    foreignKeys = [ForeignKey(
        entity = QueueGroupEntity::class,
        parentColumns = ["id"],
        childColumns = ["queueGroupId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["queueGroupId"])]
)
/**
 * Column names here, including is_in_lottery_mode, soldOut and closed, are read by
 * QueueAvailability and QueueResult. Renaming them breaks those mappings.
 */
data class QueueEntity(
    @PrimaryKey
    val id: String,
    val queueGroupId: String,
    val note2: String?,
    @ColumnInfo(name = "is_in_lottery_mode")
    val isInLotteryMode: Boolean,
    val lotteryDetails: String?,
    val timeSlotDisplayLimit: Int,
    val showsFirstAvailable: Boolean,
    val showsHours: Boolean,
    val resortArea: String?,
    val locationTypeId: String?,
    val name: String,
    val maxReservationPartySize: Int,
    val maxReservationsPerTicketPerDay: Int,
    val maxNumberOfTicketedGuests: Int,
    @TypeConverters(DateListConverters::class)
    val requiredParkEntryTime: Date,
    val reservationTimeout: String?,
    val allowChildTicket: Boolean,
    val maxNumberOfNonTicketedGuestsAllowed: Int,
    val maxReservationsPerDevicePerDay: Int,
    @ColumnInfo(name = "soldOut")
    val isSoldOut: Boolean,
    val note1: String?,
    @ColumnInfo(name = "requiresAdmissionEntitlement")
    val doesRequireAdmissionEntitlement: Boolean,
    @ColumnInfo(name = "closed")
    val isClosed: Boolean,
    val allowNonTicketedGuests: Boolean,
    private val status: QueueStatus
) : QueueStatusProvider {
    override fun getStatus() = status

    /**
     * Empty companion so that functions can be declared as extensions on QueueEntity.Companion.
     */
    companion object
}
