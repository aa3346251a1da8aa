/*
 * Provides a material card showing an image loaded from a URL, with a text label over it.
 * Construction inflates the label layout into the card and sizes the inner root layout to a
 * fraction of the screen width. It then reads the UPREventCardView attributes and applies the
 * image, label text and label color.
 */
package com.solranex.globaldesign.view.cardview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.solranex.globaldesign.R
import com.solranex.globaldesign.databinding.LabelItemBinding
import com.solranex.globaldesign.util.loadCardImage

class UPREventCardView : MaterialCardView {
    /**
     * Assigned in initView only after the layout parameters are resolved; setCardLabel and
     * setLabelColor need it set.
     */
    private lateinit var binding: LabelItemBinding

    /**
     * Only XML-inflation constructors exist; defStyle defaults to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    private fun initView(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UPREventCardView)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewItem = LabelItemBinding.inflate(inflater, this, true)
        // The inner root layout must exist in the inflated layout, or the non-null assertion
        // throws during construction.
        val cardViewParams = rootView.findViewById<ConstraintLayout>(R.id.card_view_root_layout)!!.layoutParams
        val metrics = context.resources.displayMetrics
        cardViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A cardWidth of 0 or absent gives 81% of the screen width; any other value gives 95%, so
        // a 1000 px screen yields roughly 810 px or 950 px.
        cardViewParams.width = if (attributes.getInt(R.styleable.UPREventCardView_cardWidth, 0) == 0) {
            (metrics.widthPixels * 0.81).toInt()
        } else {
            (metrics.widthPixels * 0.95).toInt()
        }
        // The card's own layoutParams become the same params object that the inner root layout
        // holds.
        layoutParams = cardViewParams
        binding = viewItem
        attributes.run {
            setAttributes(this)
        }
    }

    private fun setAttributes(attributes: TypedArray) {
        val imageUrl = attributes.getString(R.styleable.UPREventCardView_eventCardUrl)
        // -1 is passed to loadCardImage when no placeholder attribute is set.
        val placeholderResId = attributes.getResourceId(R.styleable.UPREventCardView_placeholderResId, -1)
        val labelText = attributes.getString(R.styleable.UPREventCardView_cardLabelText)
        val labelTextColor = attributes.getResourceId(R.styleable.UPREventCardView_labelTextColor, 0)
        loadCardImage(imageUrl, placeholderResId)
        setCardLabel(labelText)
        setLabelColor(labelTextColor)
        // Recycled here rather than in initView, so no attribute may be read after setAttributes
        // returns.
        attributes.recycle()
    }

    @Keep
    fun setCardLabel(labelText: String?) {
        binding.labelText.text = labelText
    }

    @Keep
    fun setLabelColor(textColorValue: Int) {
        // 0 means no color was given, so the label keeps its current text color.
        if (textColorValue != 0) {
            binding.labelText.setTextColor(ContextCompat.getColor(context, textColorValue))
        }
    }
}
