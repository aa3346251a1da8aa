/*
 * Holds the display data for the dashboard hero banner, with the header colour kept as a string.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

data class HeroBannerUIModel(
    val backgroundImageUrl: String,
    val headerLabel: String,
    val headerLabelColor: String,
    val ctaLabel: String
)
