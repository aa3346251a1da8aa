package com.talbeza.orlandoresort.gamehub.business.data.game.model

/**
 * What a game needs to be played (a band, the app...), with its icon.
 */
data class GameRequirement(
    val img: String,
    val description: String,
    val type: String
)
