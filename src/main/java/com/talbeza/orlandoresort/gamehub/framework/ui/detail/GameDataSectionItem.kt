/*
 * Holds three title and label text pairs, a maximum text width and a text color for one game data
 * section row, and ties them to the item_game_data_section layout.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

data class GameDataSectionItem(
    private val id: Any,
    val firstTitle: String,
    val firstLabel: String,
    val secondTitle: String,
    val secondLabel: String,
    val thirdTitle: String,
    val thirdLabel: String,
    val maxTextWidth: Int,
    val textColor: Int
) : IdentifiableBindingItem() {
    /**
     * Returns the private constructor id, which callers can read only through this method.
     */
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_game_data_section

    override fun toString(): String =
        "ItemGameDataSectionBaseObservable(id=$id, firstTitle=$firstTitle, firstLabel=$firstLabel, " +
            "secondTitle=$secondTitle, secondLabel=$secondLabel, thirdTitle=$thirdTitle, thirdLabel=$thirdLabel, " +
            "maxTextWidth=$maxTextWidth, textColor=$textColor)"
}
