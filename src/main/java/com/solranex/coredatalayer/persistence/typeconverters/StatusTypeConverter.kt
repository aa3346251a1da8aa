/*
 * Maps each RewardStatus to a fixed lowercase string for Room storage and maps those strings back.
 */
package com.solranex.coredatalayer.persistence.typeconverters

import androidx.room.TypeConverter
import com.solranex.coredatalayer.utils.RewardStatus
import java.util.Locale

object StatusTypeConverter {

    @TypeConverter
    @JvmStatic
    fun statusToString(status: RewardStatus?): String? = when (status) {
        RewardStatus.SCHEDULED -> "scheduled"
        RewardStatus.CLAIMED -> "claimed"
        RewardStatus.ALERTED -> "alerted"
        RewardStatus.PAUSED -> "paused"
        RewardStatus.REDEEMED -> "redeemed"
        null -> null
    }

    /**
     * Input is lowercased with Locale.US before matching, so "CLAIMED" and "Claimed" both give
     * CLAIMED and locale case rules cannot change the letters. Null or any unknown text gives
     * null.
     */
    @TypeConverter
    @JvmStatic
    fun stringToStatus(value: String?): RewardStatus? = when (value?.lowercase(Locale.US)) {
        "scheduled" -> RewardStatus.SCHEDULED
        "claimed" -> RewardStatus.CLAIMED
        "alerted" -> RewardStatus.ALERTED
        "paused" -> RewardStatus.PAUSED
        "redeemed" -> RewardStatus.REDEEMED
        else -> null
    }
}
