/*
 * Maps a GHGame to the banner and signed-out login card for the detail page. Unlike
 * HeroBannerUseCase, it reads the game's own fields and passes shortDescription and the
 * unauthenticated texts through with no null fallback. It also leaves both topRowTag and subtitle
 * blank, so only the two CTA strings come from localization.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage

import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUiData
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.solranex.uprlocalization.LocalizedStrings

class GameDetailsUiMapper(
    private val uprContentProvider: LocalizedStrings
) {

    fun toUiData(gameDetails: GHGame): HeroBannerUiData {
        // Only the first image URL is used; an empty list yields an empty background URL.
        return HeroBannerUiData(
            heroBanner = HeroBanner(
                backgroundUrl = gameDetails.detailImageUrls.firstOrNull() ?: "",
                headline = gameDetails.shortDescription,
                topRowTag = "",
                subtitle = ""
            ),
            authCard = LoginCardState.UnauthorizedCard(
                cardHeader = gameDetails.unAuthenticatedHeader,
                cardDetails = gameDetails.unAuthenticatedDetail,
                cardCtaStart = uprContentProvider.getString(LandingPageStrings.AUTH_CARD_CTA_START.key),
                cardCtaEnd = uprContentProvider.getString(LandingPageStrings.AUTH_CARD_CTA_END.key)
            )
        )
    }

}
