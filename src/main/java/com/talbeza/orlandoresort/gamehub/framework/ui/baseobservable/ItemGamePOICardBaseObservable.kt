/*
 * Describes one game point-of-interest card in a bound list: it supplies the card's layout, a
 * stable id and the texts, image URL and colors the layout reads. A static helper resizes an
 * existing CardView for one of two layout types by rewriting its layout params and requesting a
 * new layout. Equality and hashing cover every constructor value, so two items match only when all
 * displayed data matches.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

class ItemGamePOICardBaseObservable(
    private val id: Long,
    val displayName: String,
    val venueDisplayName: String,
    val imageUrl: String,
    val ctaText: String,
    val backgroundStartColor: String,
    val backgroundEndColor: String,
    val textColor: String = "#FFFFFF",
    val orientation: Int,
) : IdentifiableBindingItem() {
    companion object {
        /**
         * Static entry point that callers can reach without an instance; it delegates straight to
         * the private sizing routine.
         */
        @JvmStatic
        fun applyLayout(view: CardView, layoutType: Int) {
            ItemGamePOICardBaseObservable.applyCardLayout(view, layoutType)
        }

        private fun applyCardLayout(parentView: CardView, layoutType: Int) {
            val params: ViewGroup.LayoutParams = parentView.layoutParams
            val metrics: DisplayMetrics = parentView.resources.displayMetrics
            // The cast throws a ClassCastException unless the card's parent gives it margin layout
            // params, so the card must sit in such a container.
            val marginParams = params as ViewGroup.MarginLayoutParams

            // Layout type 0 sizes the card to 81% of the screen width; any other fills the width
            val (widthVal, heightVal, marginBon) =
                if (layoutType == 0) {
                    // For a 1080-pixel-wide screen this gives 1080 * 81 / 100 = 874.8, truncated
                    // to 874 pixels.
                    Triple(
                        ((metrics.widthPixels * 81.0f) / 100).toInt(),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parentView.context.resources.getDimension(R.dimen.global_standard_margin_12dp).toInt()
                    )
                } else {
                    // Only this branch sets the side margins; for type 0 the left and right
                    // margins keep whatever values they already had.
                    marginParams.rightMargin = parentView.context.resources.getDimension(R.dimen.core_standard_margin_8dp).toInt()
                    marginParams.leftMargin = parentView.context.resources.getDimension(R.dimen.core_standard_margin_8dp).toInt()
                    Triple(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parentView.context.resources.getDimension(R.dimen.poi_card_standard_min_height).toInt(),
                        parentView.context.resources.getDimension(R.dimen.core_standard_margin_8dp).toInt()
                    )
                }
            // params and marginParams are the same object, so these writes and the margin writes
            // land on one set of params.
            params.width = widthVal
            params.height = heightVal
            marginParams.bottomMargin = marginBon
            parentView.layoutParams = marginParams
            // Assigning the params back and requesting layout makes the new size take effect.
            parentView.requestLayout()
        }
    }

    override fun getLayoutId(): Int = R.layout.item_game_poi_card

    override fun getId(): Long = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemGamePOICardBaseObservable) return false
        if (getId() != other.getId()) return false
        if (displayName != other.displayName) return false
        if (venueDisplayName != other.venueDisplayName) return false
        if (imageUrl != other.imageUrl) return false
        if (ctaText != other.ctaText) return false
        if (backgroundStartColor != other.backgroundStartColor) return false
        if (backgroundEndColor != other.backgroundEndColor) return false
        if (textColor != other.textColor) return false
        return orientation == other.orientation
    }

    /**
     * Folds each hash as acc * 31 + value, so for hashes [a, b] the result is a * 31 + b;
     * orientation enters as its raw value, and the fields are the same ones equals compares.
     */
    override fun hashCode(): Int {
        return listOf(
            getId().hashCode(),
            displayName.hashCode(),
            venueDisplayName.hashCode(),
            imageUrl.hashCode(),
            ctaText.hashCode(),
            backgroundStartColor.hashCode(),
            backgroundEndColor.hashCode(),
            textColor.hashCode(),
            orientation
        ).fold(0) { acc, i -> acc * 31 + i }
    }

    override fun toString(): String =
        "ItemGamePOICardBaseObservable(id=$id, displayName=$displayName, venueDisplayName=$venueDisplayName, " +
                "imageUrl=$imageUrl, ctaText=$ctaText, backgroundStartColor=$backgroundStartColor, " +
                "backgroundEndColor=$backgroundEndColor, textColor=$textColor, orientation=$orientation)"
}
