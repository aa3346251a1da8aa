package com.talbeza.orlandoresort.gamehub.business.data.stats

/**
 * One stat of the player in one game (playFabId): the game card's stat line and the continue
 * playing card.
 */
data class PlayerStats(
    val playFabId: String,
    val title: String,
    val status: String,
    val color: String,
    val iconImgUrl: String,
    val description: String,
    val bgGradient1: String,
    val bgGradient2: String,
    val extraStats: List<String>
)
