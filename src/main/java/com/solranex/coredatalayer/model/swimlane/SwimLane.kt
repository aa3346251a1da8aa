/*
 * Describes one swim lane as an event series and point-of-interest pair with a lane type, a sort
 * position and a card type, and converts both nested enums to and from their lowercase string
 * values.
 */
package com.solranex.coredatalayer.model.swimlane

data class SwimLane(
    var eventSeriesId: Long,
    var poiId: Long,
    var type: SwimLaneType,
    val sortOrder: Int,
    val cardType: CardType2
){
    enum class SwimLaneType(private val type: String) {
        IN_PARK("in_park"),
        OUT_OF_PARK("out_of_park");

        companion object SwimLaneTypeConverter {
            /**
             * Matching ignores case, so "IN_PARK" gives IN_PARK; a null or unrecognised string
             * returns null rather than a default.
             */
            fun fromString(type: String?): SwimLaneType? {

                for (swimLaneType in SwimLaneType.values()) {
                    if (type.equals(swimLaneType.type, ignoreCase = true)) {
                        return swimLaneType;
                    }
                }
                return null;
            }

            fun toValue(type: SwimLaneType): String {
               return type.type;
            }
        }
    }

    enum class CardType2(val value: String) {
        EVENT("event"),
        POI("poi"),
        DEFAULT("default");

        companion object CardTypeConverter {
            /**
             * Unlike the lane type lookup, an unrecognised value such as "banner" falls back to
             * DEFAULT instead of null.
             */
            fun fromValue(value: String): CardType2 {
                for (type in CardType2.values()) {
                    if (value.equals(type.value, ignoreCase = true)) {
                        return type
                    }
                }
                return CardType2.DEFAULT
            }

            fun toValue(type: CardType2): String {
                return type.value
            }
        }
    }

}
