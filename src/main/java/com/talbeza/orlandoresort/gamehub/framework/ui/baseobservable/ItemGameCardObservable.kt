/*
 * Derives two display flags once, at construction, from the optional progress and category text,
 * and exposes a stable id and the item_game_card layout to the list binding.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * Container holding the Presentation (UI) data used to show a Game Card in a list.
 */
data class ItemGameCardObservable(
        private val id: Any,
        val index: Int,
        val gameMode: String? = null,
        val gameId: String,
        val gameName: String,
        val gameDescription: String,
        val backgroundImageUrl: String,
        val foregroundImageUrl: String,
        val location: String,
        val leftCTAText: String,
        val rightCTAText: String,
        val leftCTAContentDescription: String,
        val rightCTAContentDescription: String,
        val gameCategory: String? = null,
        val progressHeader: String? = null,
        val progressSubHeader: String? = null): IdentifiableBindingItem() {

    override fun getId(): Any = id

    /**
     * True only when both progress texts are non-blank; e.g. header "3/5" with a null subheader
     * gives false.
     */
    val hasProgress = progressHeader.isNullOrBlank().not() && progressSubHeader.isNullOrBlank().not()
    /**
     * Null, empty and whitespace-only categories all count as absent.
     */
    val gameCategoryPresent = gameCategory.isNullOrBlank().not()

    override fun getLayoutId(): Int {
        return R.layout.item_game_card
    }
}
