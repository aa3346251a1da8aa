package com.solranex.globaldesign.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The banner of a point-of-interest card: its text, colours and icon. A colour or tint of 0 keeps
 * the card's own.
 */
data class BannerConfig(
    val header: String?,
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @DrawableRes val imageRes: Int,
    @ColorRes val tintRes: Int
)
