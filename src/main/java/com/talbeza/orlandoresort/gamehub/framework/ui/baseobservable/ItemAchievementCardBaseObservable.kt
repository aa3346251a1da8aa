/*
 * Holds the data for one achievement card and tracks whether its icon loaded: the Picasso callback
 * sets a bindable imageLoaded flag that the item_game_achievement_card layout can observe.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import androidx.databinding.Bindable
import com.squareup.picasso.Callback
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem

data class ItemAchievementCardBaseObservable(
    val index: Int,
    val gameTitle: String,
    val iconImgUrl: String,
    val mainLabel: String,
    val labelTextColor: String,
    val labelBackgroundColor: String
): BaseBindingItem() {
    /**
     * Starts false, so the card counts as unloaded until the callback reports success.
     */
    @get:Bindable
    var imageLoaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(551)
        }

    val defaultTextColor = R.color.text_primary_white

    override fun getLayoutId(): Int = R.layout.item_game_achievement_card

    val imageCallback = object : Callback {
        override fun onSuccess() {
            imageLoaded = true
        }

        override fun onError(e: Exception?) {
            imageLoaded = false
        }
    }
}
