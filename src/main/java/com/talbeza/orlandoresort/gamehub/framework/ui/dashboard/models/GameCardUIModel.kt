/*
 * Holds the display data for one dashboard game card: the game's ids, text and image URLs, its
 * stat line link and its GameStatus.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

import com.solranex.coredatalayer.gamehub.game.local.GameStatus

data class GameCardUIModel(
    val playFabId: String,
    val contentId: String,
    val name: String,
    val description: String,
    val backgroundImageUrl: String,
    val foregroundImageUrl: String,
    val location: String,
    val category: String,
    val statLine: DashboardCardLink,
    val gameStatus: GameStatus
)
