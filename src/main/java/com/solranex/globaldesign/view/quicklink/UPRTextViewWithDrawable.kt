/*
 * Combines an icon and a text label whose arrangement is chosen by an integer: 0 shows the left
 * icon with the top text, and 1 shows the right icon with the bottom text. The three-argument
 * constructor inflates the bound layout and then applies the XML attributes through the same
 * public setters callers use later. Each setter writes the same text or colour to both icons or
 * both texts. That way the hidden pair already matches when the position changes.
 */
package com.solranex.globaldesign.view.quicklink

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.ImageTextBinding2
import com.solranex.globaldesign.util.loadDualImages
import timber.log.Timber

class UPRTextViewWithDrawable : ConstraintLayout {
    private lateinit var uprTextViewWithDrawableBinding: ImageTextBinding2

    /**
     * Default constructors
     *
     * @param context - The [Context] the view is loading in
     * @param attrs - Any attributes associated with the view if any
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Default constructors
     *
     * @param context - The [Context] the view is loading in
     * @param attrs - Any attributes associated with the view if any
     * @param defStyleAttr - Default style for the view if any
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The order matters: applyAttributes calls setters that read the lateinit binding, which
        // would throw if it were not yet inflated.
        init()
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, Styleable.UPRTextViewWithDrawable)
                .also {
                    // A missing attribute defaults to 0, so the left icon and top text show.
                    setdrawablePosition(it.getInt(Styleable.UPRTextViewWithDrawable_drawablePosition, 0))
                    setItemText(it.getString(Styleable.UPRTextViewWithDrawable_itemText))
                    // A missing imageResource is passed as -1 alongside the URL.
                    loadDualImages(imageUrl = it?.getString(Styleable.UPRTextViewWithDrawable_imageUrl),
                            defaultDrawable = it.getResourceId(Styleable.UPRTextViewWithDrawable_imageResource, -1))
                    // This passes a colour resource id, not a resolved colour; setItemColor
                    // resolves it through ContextCompat.
                    setItemColor(it.getResourceId(Styleable.UPRTextViewWithDrawable_itemColor, Colors.defaultItemColor))
                    setItemTextFontColor(it.getResourceId(Styleable.UPRTextViewWithDrawable_itemTextFontColor, Colors.defaultItemTextColor))

                }.recycle()
    }

    private fun init() {
        //Layout Inflater
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //Binding the layout
        uprTextViewWithDrawableBinding = DataBindingUtil.inflate(mInflater, LayoutIds.textViewWithDrawable, this, true)

    }

    @Keep
    fun setdrawablePosition(drawablePosition: Int) {
        // Any value other than 0 or 1 only logs and leaves the current visibilities as they are.
        when (drawablePosition) {
            0 -> {
                uprTextViewWithDrawableBinding.leftIcon.visibility = View.VISIBLE
                uprTextViewWithDrawableBinding.rightIcon.visibility = View.GONE
                uprTextViewWithDrawableBinding.topText.visibility = View.VISIBLE
                uprTextViewWithDrawableBinding.bottomText.visibility = View.GONE
            }
            1 -> {
                uprTextViewWithDrawableBinding.leftIcon.visibility = View.GONE
                uprTextViewWithDrawableBinding.rightIcon.visibility = View.VISIBLE
                uprTextViewWithDrawableBinding.topText.visibility = View.GONE
                uprTextViewWithDrawableBinding.bottomText.visibility = View.VISIBLE
            }
            else -> {

                //If it does not have an icon position
                Timber.d("setIconPosition: icon position value is null or invalid. ")
            }
        }
    }

    @Keep
    fun setItemText(itemText: String?) {
        // Both texts get the same value, so the shown label stays right after a position change.
        uprTextViewWithDrawableBinding.topText.text = itemText
        uprTextViewWithDrawableBinding.bottomText.text = itemText
    }

    @Keep
    fun setItemColor(@ColorRes itemColor: Int?) {
        // A null id leaves the icons untinted. SRC_ATOP paints the colour only over the icon's
        // existing pixels, keeping their alpha.
        if (itemColor != null) {
            uprTextViewWithDrawableBinding.leftIcon.setColorFilter(ContextCompat.getColor(context, itemColor), PorterDuff.Mode.SRC_ATOP)
            uprTextViewWithDrawableBinding.rightIcon.setColorFilter(ContextCompat.getColor(context, itemColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    @Keep
    fun setItemTextFontColor(@ColorRes textFontColor: Int?) {
        // A null id leaves the text colour unchanged; otherwise both texts get the resolved
        // colour.
        if (textFontColor != null) {
            uprTextViewWithDrawableBinding.topText.setTextColor(ContextCompat.getColor(context, textFontColor))
            uprTextViewWithDrawableBinding.bottomText.setTextColor(ContextCompat.getColor(context, textFontColor))
        }
    }

    companion object
}
