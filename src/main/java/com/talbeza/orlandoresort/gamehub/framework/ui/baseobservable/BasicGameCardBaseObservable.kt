/*
 * Describes a basic game card bound to the item_gh_basic_game_card layout, carrying a title, image
 * URL, fallback drawable and optional Picasso callback.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem

class BasicGameCardBaseObservable (
        val title: String,
        val imageURL: String,
        @DrawableRes val imageResId: Int = R.drawable.gh_logo_3dp,
        val imageCallback: Callback? = null): BaseBindingItem() {

    override fun getLayoutId(): Int = R.layout.item_gh_basic_game_card
}
