/*
 * Enumerates game statuses and converts them to and from lowercase strings through companion
 * functions.
 */
package com.solranex.coredatalayer.gamehub.game.local

enum class GameStatus(private val type: String) {
    ACTIVE("active"),
    IN_ACTIVE("in_active"),
    COMING_SOON("coming_soon");

    companion object {
        /**
         * The match is case-insensitive. A null type matches nothing, so it gives null, as does
         * any unknown text.
         */
        fun fromString(type: String?): GameStatus? {
            return when {
                type.equals("active", true) -> ACTIVE
                type.equals("in_active", true) -> IN_ACTIVE
                type.equals("coming_soon", true) -> COMING_SOON
                else -> null
            }
        }

        /**
         * The when is exhaustive, so a new constant will not compile until it gets a string here.
         */
        fun toApiString(type: GameStatus): String {
            return when (type) {
                ACTIVE -> "active"
                IN_ACTIVE -> "in_active"
                COMING_SOON -> "coming_soon"
            }
        }
    }
}
