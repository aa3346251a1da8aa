/*
 * Names the two game hub pages and maps their page strings back to entries.
 */
package com.solranex.coredatalayer.gamehub

/**
 * The constructor value is not kept as a property, so fromValue compares against its own literals,
 * which must match these entries.
 */
enum class GameHubPage (value: String) {
    LANDING_PAGE("GameHubLandingPage"),
    DETAIL_PAGE("GameHubDetailPage");

    companion object {

        // Case-insensitive lookup; unknown or null values give null.
        fun fromValue(value: String?): GameHubPage? {
            return if (value.equals("GameHubLandingPage", ignoreCase = true)) {
                LANDING_PAGE
            } else if (value.equals("GameHubDetailPage", ignoreCase = true)) {
                DETAIL_PAGE
            } else {
                null
            }
        }
    }
}
