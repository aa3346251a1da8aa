/*
 * Describes one game requirement row, with its text, image and tint color string, bound to the
 * item_game_requirement layout.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * When defaultColor is omitted, it falls back to the text_primary_white color resource id.
 */
data class GameRequirementItem(
    private val id: Any,
    val firstText: String,
    val firstImage: String,
    val tintColor: String,
    val defaultColor: Int = R.color.text_primary_white
) : IdentifiableBindingItem() {
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_game_requirement

    override fun toString(): String =
        "ItemGameRequirementBaseObservable(id=$id, firstText=$firstText, firstImage=$firstImage, " +
            "tintColor=$tintColor, defaultColor=$defaultColor)"
}
