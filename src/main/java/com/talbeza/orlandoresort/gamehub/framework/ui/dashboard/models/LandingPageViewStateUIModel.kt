/*
 * Holds the whole landing page state: one hero banner, one auth card, and lists of stat cards and
 * game cards.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

data class LandingPageViewStateUIModel(
    val heroBanner: HeroBannerUIModel,
    val authCard: AuthCardUIModel,
    val statCards: List<DashboardStatCard>,
    val gameCards: List<GameCardUIModel>
)
