/*
 * Bundles the five models the detail page is built from: hero banner, auth card, continue-playing
 * lane, game summary and game detail.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail.models

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.HeroBannerUIModel

/**
 * Every part is non-null, so all five must exist before a state can be built.
 */
data class DetailPageViewState(
    val heroBanner: HeroBannerUIModel,
    val authCard: AuthCardUIModel,
    val continuePlaying: ContinuePlayingModel,
    val gameSummary: GameSummary,
    val gameDetail: GameDetail
) {
    override fun toString(): String =
        "GHDetailPageViewStateUIModel(heroBanner=$heroBanner, authCard=$authCard, " +
            "continuePlaying=$continuePlaying, gameSummary=$gameSummary, gameDetail=$gameDetail)"
}
