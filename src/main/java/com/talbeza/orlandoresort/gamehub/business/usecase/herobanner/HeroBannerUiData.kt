/*
 * Pairs the hero banner with the login card that are built together. toString is overridden to
 * print the label GHUIData rather than the class name.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.herobanner

import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState

data class HeroBannerUiData(
    val heroBanner: HeroBanner,
    val authCard: LoginCardState
) {
    override fun toString(): String = "GHUIData(heroBanner=$heroBanner, authCard=$authCard)"
}
