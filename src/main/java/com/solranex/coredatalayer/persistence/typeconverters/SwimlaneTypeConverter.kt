/*
 * Room converters that hand swimlane card types and lane kinds to the conversion functions on
 * CardType2 and SwimLaneType. Only the lane-kind reader accepts a null input.
 */
package com.solranex.coredatalayer.persistence.typeconverters

import androidx.room.TypeConverter
import com.solranex.coredatalayer.model.swimlane.SwimLane.CardType2
import com.solranex.coredatalayer.model.swimlane.SwimLane.SwimLaneType

object SwimlaneTypeConverter {
    @TypeConverter
    @JvmStatic
    fun stringToSwimlaneType(value: String): CardType2 =
        CardType2.fromValue(value)

    @TypeConverter
    @JvmStatic
    fun stringToSwimlaneKind(s: String?): SwimLaneType? =
        SwimLaneType.fromString(s)

    @TypeConverter
    @JvmStatic
    fun swimlaneTypeToString(type: CardType2): String? =
        CardType2.toValue(type)

    @TypeConverter
    @JvmStatic
    fun swimlaneKindToString(type: SwimLaneType): String? =
        SwimLaneType.toValue(type)
}
