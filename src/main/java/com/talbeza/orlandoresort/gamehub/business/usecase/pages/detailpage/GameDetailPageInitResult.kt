/*
 * Holds everything the game detail page needs at once. GameDetailPageUseCase.buildInitResult
 * assembles it from the banner, the resolved login card, the stat cards, the game itself, the
 * localized labels and the map query data.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage

import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGameMapData
import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats

data class GameDetailPageInitResult(
    val heroBanner: HeroBanner,
    val authCard: LoginCardState,
    val statCards: List<PlayerStats>,
    val gameInfo: GHGame,
    val labels: PageLabels,
    val mapData: GHGameMapData
)
