package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

/**
 * The stat line of a game card; both texts are empty when the player has no stat for the game.
 */
data class DashboardCardLink(
    val title: String,
    val status: String
)
