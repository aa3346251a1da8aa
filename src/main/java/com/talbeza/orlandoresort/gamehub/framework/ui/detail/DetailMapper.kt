/*
 * Builds the detail-page view state from the use-case result. It reuses the shared hero, auth and
 * stat mappers and hands the game summary and details to DetailModelMapper.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageInitResult
import com.talbeza.orlandoresort.gamehub.framework.ui.common.authcard.AuthCardMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.common.herobanner.HeroBannerMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.common.statcard.StatCardMapper
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.ContinuePlayingModel
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.DetailPageViewState

class DetailMapper {

    private val heroBannerMapper = HeroBannerMapper()
    private val authCardMapper = AuthCardMapper()
    private val statCardMapper = StatCardMapper()

    fun mapDetailPage(viewData: GameDetailPageInitResult): DetailPageViewState {
        val heroBanner = heroBannerMapper.map(viewData.heroBanner)
        val authCard = authCardMapper.map(viewData.authCard)
        val statCards = statCardMapper.map(viewData.statCards)

        // The mapped stat cards feed the continue-playing section along with its label, so they
        // are not a separate field of the view state.
        val continuePlayingModel = ContinuePlayingModel(viewData.labels.continuePlayingLabel, statCards)
        val gameSummaryModel = DetailModelMapper.toGameStatsModel(viewData.gameInfo)
        // The detail model needs both game info and map data, while the summary uses game info
        // alone.
        val gameDetailModel = DetailModelMapper.toGameDetailModel(viewData.gameInfo, viewData.mapData)

        return DetailPageViewState(heroBanner,
            authCard,
            continuePlayingModel,
            gameSummaryModel,
            gameDetailModel
        )
    }
}
