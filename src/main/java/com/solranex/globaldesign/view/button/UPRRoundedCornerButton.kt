/*
 * Sets up a MaterialButton with a rounded shape, symmetric padding and centered all-caps text,
 * then places its icon from an XML enum. The two-argument constructor passes the Material button
 * style attribute, so the theme's button style is read before these steps. The corner radius is
 * only filled in when that style and the layout left it at 0. Icon placement depends on the icon
 * that the super constructor already loaded from the layout.
 */
package com.solranex.globaldesign.view.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.Styleable

/**
 * Button with rounded corners, centered all caps text and a configurable icon position.
 */
public class UPRRoundedCornerButton : MaterialButton {

    public constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, com.google.android.material.R.attr.materialButtonStyle)

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        applyCornerRadius()
        applyPadding()
        applyTextLayout()
        initAttributes(context, attrs)
    }

    /**
     * Initializes attributes for the [UPRRoundedCornerButton].
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        // When context is null no attributes are read and the icon keeps its default placement;
        // only a log line records it.
        context?.obtainStyledAttributes(
            attrs,
            Styleable.UPRRoundedCornerButton
        )?.apply {
            setIconPosition(this)
            recycle()
        } ?: timber.log.Timber.d("init: Context is null.")
    }

    /**
     * Applies vertical and horizontal padding. Padding is symmetrical.
     */
    private fun applyPadding() {
        // Horizontal and vertical padding come from different dimensions, opposite sides are
        // equal, and any padding from XML or a style is overwritten.
        val horizontalPadding = resources.getDimensionPixelSize(Dimens.paddingMedium)
        val verticalPadding = resources.getDimensionPixelSize(Dimens.paddingVertical)
        setPadding(
            horizontalPadding, verticalPadding,
            horizontalPadding, verticalPadding
        )
    }

    /**
     * Apply corner radius if none is set.
     */
    private fun applyCornerRadius() {
        // A radius of 0 means nothing set one, so the icon size dimension is reused as the radius.
        if (cornerRadius == 0) {
            setCornerRadiusResource(Dimens.iconSize)
        }
    }

    /**
     * Text is centered and all caps.
     */
    private fun applyTextLayout() {
        gravity = Gravity.CENTER
        isAllCaps = true
    }

    /**
     * Sets the position of the icon.
     */
    private fun setIconPosition(typedArray: TypedArray) {
        if (icon != null) {
            // A missing value gives 0, the container start, and 1 puts the icon next to the text;
            // 2, 3 and 4 move it into the top, end or bottom compound drawable slot at its
            // intrinsic size.
            when (typedArray.getInt(Styleable.UPRRoundedCornerButton_iconPosition, 0)) {
                0 -> iconGravity = MaterialButton.ICON_GRAVITY_START
                1 -> iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                2 -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, icon, null, null)
                3 -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, icon, null)
                4 -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null, icon)
                else -> timber.log.Timber.d("setIconPosition: icon position value is null or invalid. ")
            }
        } else {
            timber.log.Timber.d("setIconPosition: icon resource is null.")
        }
    }
}
