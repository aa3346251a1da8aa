/*
 * Holds the category, title, description and color strings for one game title section, bound to
 * the item_game_title_section layout.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

data class GameTitleSectionItem(
    private val id: Any,
    val gameCategory: String,
    val gameTitle: String,
    val gameDescription: String,
    val gameLabelTextColor: String,
    val startColor: String,
    val endColor: String
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    /**
     * Declared in the body, so this fixed color is left out of equals, hashCode, copy and the
     * toString below.
     */
    val textColor = R.color.text_primary_white
    override fun getLayoutId(): Int = R.layout.item_game_title_section

    override fun toString(): String =
        "ItemGameTitleSectionBaseObservable(id=$id, gameCategory=$gameCategory, gameTitle=$gameTitle, " +
            "gameDescription=$gameDescription, gameLabelTextColor=$gameLabelTextColor, " +
            "startColor=$startColor, endColor=$endColor)"
}
