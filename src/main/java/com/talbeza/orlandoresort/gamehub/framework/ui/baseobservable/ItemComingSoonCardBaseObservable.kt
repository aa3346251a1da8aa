/*
 * Models a coming-soon card whose bindable gameCard and focused fields notify observers when
 * reassigned, and supplies a binding adapter that loads an image URL into an ImageView through
 * Picasso. The adapter either starts a load with a placeholder or, when the URL or placeholder is
 * missing, cancels the view's pending request and reports failure to the callback.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.binding.ItemAdapter

data class ItemComingSoonCardBaseObservable (
        val index: Int,
        val kickerText: String,
        val title: String,
        private val id: Any) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    @get:Bindable
    var gameCard: BasicGameCardBaseObservable? = null
        set(value) {
            field = value
            notifyPropertyChanged(160)
        }

    @get:Bindable
    var focused: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1062)
        }

    override fun getLayoutId(): Int = R.layout.item_coming_soon_card

    interface ComingSoonCardListener : ItemAdapter.Listener {
        fun onComingSoonCardChanged(card: ItemComingSoonCardBaseObservable)
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["imageUrl", "imageResId", "callback"], requireAll = false)
        fun loadImage(view: ImageView, imageUrl: String?, placeholderResId: Int, callback: Callback?) {
            // With requireAll false, an omitted attribute arrives as null or 0, so leaving out
            // imageResId also takes this branch; e.g. imageUrl "" cancels any earlier request and
            // calls onError.
            if (imageUrl.isNullOrBlank() || placeholderResId == 0) {
                Picasso.get().cancelRequest(view)
                callback?.onError(Exception("imageUrl is null or empty."))
            } else {
                with(Picasso.get().load(imageUrl)) {
                    placeholder(placeholderResId)
                    into(view, callback)
                }
            }
        }
    }
}
