package com.talbeza.orlandoresort.gamehub.business.data.herobanner

/**
 * The banner at the top of the landing and detail pages.
 */
data class HeroBanner(
    val backgroundUrl: String,
    val headline: String,
    val topRowTag: String,
    val subtitle: String
)
