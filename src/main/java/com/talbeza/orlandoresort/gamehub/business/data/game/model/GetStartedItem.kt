package com.talbeza.orlandoresort.gamehub.business.data.game.model

/**
 * One page of a game's "get started" carousel: its text and image.
 */
data class GetStartedItem(
    val description: String,
    val url: String
)
