/*
 * Holds the display data for one game card, combining game details from GHGame with a single stat
 * line and the game's status.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

import com.solranex.coredatalayer.gamehub.game.local.GameStatus

data class GHGameCard(
    val playFabId: String,
    val contentId: String,
    val name: String,
    val description: String,
    val backgroundImageUrl: String,
    val foregroundImageUrl: String,
    val whereToPlay: String,
    val category: String,
    val statLine: GHGameCardStat,
    val gameStatus: GameStatus
)
