package com.talbeza.orlandoresort.controller.userinterface.common.emptystate

import androidx.annotation.DrawableRes
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * A card listed in place of a list's items when it has none: an image, a title and a description,
 * shown in the design library's empty card view.
 */
data class EmptyStateCard(
    val index: Int,
    @DrawableRes val drawableRes: Int,
    val titleText: String,
    val descriptionText: String
) : IdentifiableBindingItem() {

    override fun getId(): Any = index

    override fun getLayoutId(): Int = R.layout.item_empty_state_card
}
