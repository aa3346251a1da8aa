package com.solranex.ridereservation.database.entities.reservation

import androidx.room.ColumnInfo
import java.util.Date

/**
 * A reservation's time slot, embedded in its row as time_slot_from and time_slot_thru.
 */
data class TimeSlot(
    @ColumnInfo(name = "time_slot_from")
    val from: Date,
    @ColumnInfo(name = "time_slot_thru")
    val thru: Date
)
