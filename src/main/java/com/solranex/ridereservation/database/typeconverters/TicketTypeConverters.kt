/*
 * Lets Room store ticket status and age group as lowercase keys and read them back, passing each
 * call to the enum's own mapping.
 */
package com.solranex.ridereservation.database.typeconverters

import androidx.room.TypeConverter
import com.solranex.ridereservation.database.entities.tickets.AgeGroup
import com.solranex.ridereservation.database.entities.tickets.TicketStatus

object TicketTypeConverters {
    @TypeConverter
    @JvmStatic
    fun stringToTicketStatus(string: String?): TicketStatus {
        return TicketStatus.fromString(string)
    }

    @TypeConverter
    @JvmStatic
    fun ticketStatusToString(status: TicketStatus): String? {
        return TicketStatus.toKey(status)
    }

    @TypeConverter
    @JvmStatic
    fun stringToAgeGroup(string: String?): AgeGroup? {
        return AgeGroup.fromString(string)
    }

    @TypeConverter
    @JvmStatic
    fun ageGroupToString(ageGroup: AgeGroup?): String? {
        // A null age group is stored as a null column value.
        return AgeGroup.toKey(ageGroup)
    }
}
