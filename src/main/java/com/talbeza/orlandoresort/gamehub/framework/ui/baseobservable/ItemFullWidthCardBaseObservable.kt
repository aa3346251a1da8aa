/*
 * Models a full-width card with a two-color diagonal gradient background, an optional image and
 * padding. The image callback keeps two bindable fields in step: on success alpha drops to 0.52
 * and imageLoaded is true, and on error alpha rises to 1 and imageLoaded is false. The companion
 * binding adapter parses the two hex strings and paints a rounded-rectangle gradient behind the
 * view.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Callback
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.Padding
import timber.log.Timber

data class ItemFullWidthCardBaseObservable(
    private val id: Any,
    val title: String,
    val type: String,
    @DrawableRes val imageDrawable: Int = 0,
    /** Hex value */
    val startLightColor: String,
    /** Hex value */
    val endDarkerColor: String,
    /** Hex value */
    val textColor: String = "",
    @ColorRes val defaultTextColor: Int = R.color.text_white,
    @ColorRes val parentBackgroundColor: Int = R.color.transparent,
    val link: String,
    val padding: Padding? = Padding()
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    /**
     * Matches the success value, so a card looks the same before and after a successful load.
     */
    @get:Bindable
    var alpha: Float = 0.52f
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    /**
     * Each value is truncated by toInt, and all four are 0 when padding is null.
     */
    val paddingTop = padding?.top?.toInt() ?: 0
    val paddingStart = padding?.bottom?.toInt() ?: 0
    val paddingEnd = padding?.left?.toInt() ?: 0
    val paddingBottom = padding?.right?.toInt() ?: 0

    /**
     * Starts true, so only a failed load marks the image as missing.
     */
    @get:Bindable
    var imageLoaded: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(516)
        }

    override fun getLayoutId(): Int = R.layout.item_full_width_card

    val imageCallback = object : Callback {
        override fun onSuccess() {
            alpha = 0.52f
            imageLoaded = true
        }

        override fun onError(e: java.lang.Exception?) {
            alpha = 1f
            imageLoaded = false
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("startLightColor", "endDarkerColor")
        fun setGradientBackground(view: View, startColor: String, endColour: String) {
            var newStartColor: Int
            var newEndColour: Int

            // Both colors are parsed in one try, so if either string is not a color both fall
            // back; e.g. start "#FF0000" with an invalid end still yields primary and
            // primary_dark.
            try {
                newStartColor = Color.parseColor(startColor)
                newEndColour = Color.parseColor(endColour)
            } catch (e: Exception) {
                Timber.d(e.toString())
                newStartColor = ContextCompat.getColor(
                        view.context,
                        R.color.primary
                    )
                newEndColour = ContextCompat.getColor(
                        view.context,
                        R.color.primary_dark
                    )
            }

            val gDrawable = GradientDrawable()
            gDrawable.colors = intArrayOf(newStartColor, newEndColour)
            // TL_BR runs from the start color at the top-left corner to the end color at the
            // bottom-right.
            gDrawable.orientation = GradientDrawable.Orientation.TL_BR
            gDrawable.shape = GradientDrawable.RECTANGLE
            gDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gDrawable.cornerRadius = view.context.resources.getDimension(R.dimen.gh_border_radius_10dp)

            view.background = gDrawable
        }
    }
}
