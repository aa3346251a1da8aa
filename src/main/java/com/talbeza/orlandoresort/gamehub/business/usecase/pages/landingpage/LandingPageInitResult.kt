/*
 * Bundles everything the landing page shows after initialization: the hero banner, the resolved
 * auth card, the raw stat list and the built game cards.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats

data class LandingPageInitResult(
    val heroBanner: HeroBanner,
    val authCard: LoginCardState,
    val statCards: List<PlayerStats>,
    val gameCards: List<GHGameCard>,
)
