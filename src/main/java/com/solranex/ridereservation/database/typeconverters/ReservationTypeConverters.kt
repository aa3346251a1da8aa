/*
 * Gives Room static converters between the reservation and lottery status enums and their stored
 * strings, delegating both directions to each enum's parse and serialize.
 */
package com.solranex.ridereservation.database.typeconverters

import androidx.room.TypeConverter
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus

object ReservationTypeConverters {
    @TypeConverter
    @JvmStatic
    fun stringToLotteryStatus(string: String?): LotteryStatus? {
        return LotteryStatus.parse(string)
    }

    @TypeConverter
    @JvmStatic
    fun lotteryStatusToString(lotteryStatus: LotteryStatus): String? {
        return LotteryStatus.serialize(lotteryStatus)
    }

    @TypeConverter
    @JvmStatic
    fun stringToReservationStatus(string: String?): ReservationStatus? {
        return ReservationStatus.parse(string)
    }

    @TypeConverter
    @JvmStatic
    fun reservationStatusToString(status: ReservationStatus): String? {
        return ReservationStatus.serialize(status)
    }
}
