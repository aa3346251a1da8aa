/*
 * Maps ticket age groups to and from lowercase text keys, so that a stored or received value can
 * go back and forth through the enum without loss.
 */
package com.solranex.ridereservation.database.entities.tickets

import java.util.Locale

enum class AgeGroup {
    ADULT,
    CHILD,
    STUDENT,
    SENIOR,
    SPECIAL_ADULT,
    SPECIAL_CHILD,
    SPARE;

    companion object {
        fun fromString(string: String?): AgeGroup? {
            // Lowercasing with Locale.US makes matching ignore case on any device locale, so
            // "Adult" gives ADULT; null input or an unknown key such as "infant" gives null.
            return when(string?.lowercase(Locale.US)) {
                "adult" -> ADULT
                "child" -> CHILD
                "student" -> STUDENT
                "senior" -> SENIOR
                "special_adult" -> SPECIAL_ADULT
                "special_child" -> SPECIAL_CHILD
                "spare" -> SPARE
                else -> null
            }
        }

        /**
         * Null maps to null, so for every value x, fromString(toKey(x)) returns x again.
         */
        fun toKey(ageGroup: AgeGroup?): String? {
            return when(ageGroup) {
                ADULT -> "adult"
                CHILD -> "child"
                STUDENT -> "student"
                SENIOR -> "senior"
                SPECIAL_ADULT -> "special_adult"
                SPECIAL_CHILD -> "special_child"
                SPARE -> "spare"
                null -> null
            }
        }
    }
}
