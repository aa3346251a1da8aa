/*
 * Converts the landing-page use-case result into the dashboard's UI state. mapScreen hands the
 * hero banner, auth card and stat cards to the shared sub-mappers, and maps the game cards itself.
 * Each card's stat line becomes a DashboardCardLink carrying its title and status. The three
 * sub-mappers are created once per DashboardMapper instance and reused on every call.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel

import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GHGameCard
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GHGameCardStat
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageInitResult
import com.talbeza.orlandoresort.gamehub.framework.ui.common.authcard.AuthCardMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.common.herobanner.HeroBannerMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.common.statcard.StatCardMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.DashboardCardLink
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.GameCardUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.LandingPageViewStateUIModel

class DashboardMapper {
    private val heroBannerMapper = HeroBannerMapper()
    private val authCardMapper = AuthCardMapper()
    private val statCardMapper = StatCardMapper()

    private fun mapCardLink(gameCardStat: GHGameCardStat): DashboardCardLink = DashboardCardLink(
        title = gameCardStat.title,
        status = gameCardStat.status
    )

    /**
     * Arguments are passed to GameCardUIModel's constructor by position, so their order must match
     * its parameter order. Card order is kept, and an empty list gives an empty list.
     */
    private fun mapCards(list: List<GHGameCard>): List<GameCardUIModel> = list.map {
        GameCardUIModel(it.playFabId,
            it.contentId,
            it.name,
            it.description,
            it.backgroundImageUrl,
            it.foregroundImageUrl,
            it.whereToPlay,
            it.category,
            mapCardLink(it.statLine),
            it.gameStatus)
    }

    /**
     * This is a plain transform with no threading of its own; DashboardViewModel calls it inside
     * its Rx chain.
     */
    fun mapScreen(viewData: LandingPageInitResult): LandingPageViewStateUIModel =
        LandingPageViewStateUIModel(
            heroBannerMapper.map(viewData.heroBanner),
            authCardMapper.map(viewData.authCard),
            statCardMapper.map(viewData.statCards),
            mapCards(viewData.gameCards)
        )
}
