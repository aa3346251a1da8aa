/*
 * Provides an empty-state card that shows a title, a subtitle and a tintable icon from an inflated
 * card layout. The constructor inflates the binding first, then reads the UPREmptyCardView XML
 * attributes and applies the icon, header and detail values before recycling the attributes.
 * Companion binding adapters let data binding replace the same text and icon values after
 * construction. Missing text attributes are logged and shown as null text.
 */
package com.solranex.globaldesign.view.cardview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.solranex.globaldesign.R
import com.solranex.globaldesign.databinding.CardItemBinding5

class UPREmptyCardView: FrameLayout {
    /**
     * Only the XML-inflation constructors exist; both end in initView with defStyle 0 when no
     * style is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    @Suppress("DEPRECATION")
    private fun initView(context: Context, attrs: AttributeSet?) {
        val binder = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // The binding must be assigned before any setter below runs, since every setter writes
        // through it.
        binding = CardItemBinding5.inflate(binder, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UPREmptyCardView)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // The icon, header and detail setters all read from the same TypedArray, so recycle must
        // come after the last of them.
        setHeaderIcon(attributes)
        setHeaderViewAttrs(attributes)
        setDetailViewAttrs(attributes)
        attributes.recycle()
        // Disabling clipping lets children draw outside the card bounds and padding.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * lateinit with no initializer, so declaring it after initView does not affect construction
     * order.
     */
    private lateinit var binding: CardItemBinding5

    private fun setDetailViewAttrs(attr: TypedArray) {
        val detailText = attr.getString(R.styleable.UPREmptyCardView_detailViewText)
        if (detailText == null) timber.log.Timber.d("setDetailViewAttrs: Detail text is null.")
        binding.subtitleText.text = detailText
    }

    private fun setHeaderIcon(attr: TypedArray) {
        // A missing drawable attribute yields 0, which is still passed to setImageResource below.
        val headerIcon = attr.getResourceId(R.styleable.UPREmptyCardView_headerViewDrawable, 0)
        val iconTint = attr.getResourceId(R.styleable.UPREmptyCardView_headerIconTint, 0)
        // A tint of 0 means the attribute was absent; the icon then keeps its default coloring and
        // only a debug log is written.
        if (iconTint != 0) {
            binding.icon.setColorFilter(ContextCompat.getColor(context, iconTint), PorterDuff.Mode.SRC_IN)
        } else timber.log.Timber.d("setHeaderIcon: icon tint is 0.")
        binding.icon.setImageResource(headerIcon)
    }

    private fun setHeaderViewAttrs(attr: TypedArray) {
        val headerText = attr.getString(R.styleable.UPREmptyCardView_headerViewText)
        if (headerText == null) timber.log.Timber.d("setHeaderViewAttrs: Header text is null.")
        binding.titleText.text = headerText
    }

    /**
     * These adapters are extensions on the view, so they can reach the private binding; each
     * overwrites whatever the XML attributes set during construction.
     */
    companion object {

        @JvmStatic
        @BindingAdapter("headerTextAdapter")
        fun UPREmptyCardView.setHeaderText(value: String) { binding.titleText.text = value }

        @JvmStatic
        @BindingAdapter("headerIconResAdapter")
        fun UPREmptyCardView.setHeaderIconResource(@DrawableRes value: Int) { binding.icon.setImageResource(value) }

        @JvmStatic
        @BindingAdapter("headerIconTintAdapter")
        fun UPREmptyCardView.setHeaderIconTint(@ColorRes value: Int) {
            // A value of 0 leaves the existing color filter untouched instead of clearing it.
            if (value != 0) binding.icon.setColorFilter(ContextCompat.getColor(context, value), PorterDuff.Mode.SRC_IN)
        }

        @JvmStatic
        @BindingAdapter("detailTextAdapter")
        fun UPREmptyCardView.setDetailText(value: String) { binding.subtitleText.text = value }
    }
}
