package com.talbeza.orlandoresort.gamehub.business.data.player.model

/**
 * The player the game hub plays as: a signed-in MEMBER keyed by the guest's id, or an ANON player
 * keyed by the app's guest id.
 */
data class Player(
    val name: String?,
    val playerId: String,
    val playerAuthenticationStatus: PlayerType,
    val hasCompletedOnBoarding: Boolean
)
