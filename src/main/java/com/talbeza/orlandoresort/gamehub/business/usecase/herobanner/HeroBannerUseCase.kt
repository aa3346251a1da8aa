/*
 * Builds the landing hero banner and the signed-out login card from the game details held in the
 * repository's localSource, adding localized call-to-action strings. Each field taken from the
 * details falls back to an empty string when null.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.herobanner

import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.solranex.coredatalayer.gamehub.game.local.GameDetailsData
import com.solranex.uprlocalization.LocalizedStrings

class HeroBannerUseCase(
    private val uprContentProvider: LocalizedStrings,
    private val gameRepository: GameDataSource
) {

    fun load(): HeroBannerUiData {
        // The details are read once, so the banner and the card both come from the same details
        // object.
        val details: GameDetailsData = gameRepository.localSource

        // Only the first detail image is used, and a null or empty list gives an empty URL. The
        // subtitle is the onboarding CTA string, while topRowTag is always blank.
        val banner = HeroBanner(
            backgroundUrl = details.detailImageUrls?.firstOrNull() ?: "",
            headline = details.shortDescription ?: "",
            topRowTag = "",
            subtitle = uprContentProvider.getString(LandingPageStrings.ONBOARDING_CTA.key)
        )
        // The card is always the unauthorized variant, whatever the player's status; no player is
        // consulted here.
        val authCard = LoginCardState.UnauthorizedCard(
            cardHeader = details.unAuthenticatedHeader ?: "",
            cardDetails = details.unAuthenticatedDetail ?: "",
            cardCtaStart = uprContentProvider.getString(LandingPageStrings.AUTH_CARD_CTA_START.key),
            cardCtaEnd = uprContentProvider.getString(LandingPageStrings.AUTH_CARD_CTA_END.key),
        )

        return HeroBannerUiData(banner, authCard)
    }
}
