/*
 * Holds optional header, body and footer text for a bubble, plus colour resource ids that default
 * to shared Colors values.
 */
package com.solranex.globaldesign.model

import androidx.annotation.ColorRes
import com.solranex.globaldesign.Colors

data class BubbleViewConfig(
    val header: String?,
    val body: String?,
    val footer: String?,
    @ColorRes val textColorRes: Int = Colors.defaultBubbleTextColor,
    @ColorRes val backgroundColorRes: Int = Colors.defaultBubbleBackgroundColor
)
