/*
 * Gives a MaterialButton one of six design-system looks. The constructor first sets default icon
 * padding, background tint and ripple. It then applies a text appearance from the theme and a
 * style chosen by an XML enum, so the chosen style overwrites the defaults. Primary and secondary
 * styles start from applyBaseStyle, while tertiary styles set their own smaller radius and side
 * padding. The companion lets code add an icon or switch style later through the same private
 * methods, and a switch only overwrites what the new style sets, so a stroke left by a secondary
 * style stays.
 */
package com.solranex.globaldesign.view.button

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.DrawableIds
import com.solranex.globaldesign.Styleable

/**
 * Design system button with a set of predefined styles.
 */
public class UPRGDSButton : MaterialButton {

    public constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Defaults must run first because the style applied next overwrites tint and ripple, and
        // an unknown style value leaves these defaults in place.
        applyDefaults()
        applyAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Apply attributes provided in xml.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Resolved with defStyleAttr so a theme or default style can supply the buttonResource
        // text appearance, not only the layout.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                Styleable.ComponentTheme,
                defStyleAttr,
                0
            )
        val themeResource = typedArray.getResourceId(Styleable.ComponentTheme_buttonResource, -1)
        typedArray.recycle()
        // Applied before the style so the style's setTextColor replaces any text color from this
        // appearance.
        TextViewCompat.setTextAppearance(this, themeResource)
        // This second lookup passes no default style, so gdsButtonStyle comes only from the layout
        // attributes or the theme.
        context.obtainStyledAttributes(
            attrs,
            Styleable.UPRGDSButton
        ).apply {
            setButtonStyle(this)
            recycle()
        }
    }

    /**
     * Apply base style.
     */
    private fun applyBaseStyle() {
        // Only primary and secondary styles use this; the radius, equal padding on all four sides
        // and the press animator all come from design-system resources.
        setCornerRadiusResource(Dimens.cornerRadius)
        val paddingMedium = resources.getDimensionPixelSize(Dimens.paddingMedium)
        setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            DrawableIds.buttonStateListAnimator
        )
    }

    /**
     * Apply style attribute.
     */
    private fun setButtonStyle(typedArray: TypedArray) {
        // A missing attribute gives 0, which is Primary Dark. Values 0 to 5 map in the same order
        // as ButtonStyle. Any other value only logs, leaving the defaults from
        // applyDefaults.
        when (typedArray.getInt(Styleable.UPRGDSButton_gdsButtonStyle, 0)) {
            0 -> applyPrimaryDarkStyle()
            1 -> applyPrimaryLightStyle()
            2 -> applySecondaryDarkStyle()
            3 -> applySecondaryLightStyle()
            4 -> applyTertiaryDarkStyle()
            5 -> applyTertiaryLightStyle()
            else -> timber.log.Timber.d("setButtonStyle: invalid button style. ")
        }
    }

    /**
     * Apply default customization when [UPRGDSButton] is instantiated.
     */
    private fun applyDefaults() {
        // Tint and ripple here are single colors for every state, and each style method replaces
        // them.
        iconPadding = resources.getDimensionPixelSize(Dimens.iconPadding)
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.defaultBackground)))
        rippleColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                Colors.defaultRipple
            )
        )
    }

    /**
     * Apply 'Primary Dark' style.
     */
    private fun applyPrimaryDarkStyle() {
        // The base style runs first so the colors below win; primary styles use color state lists,
        // so background and text can differ per state.
        applyBaseStyle()
        setBackgroundTintList(AppCompatResources.getColorStateList(context, Colors.primaryDarkBackground))
        setTextColor(AppCompatResources.getColorStateList(context, Colors.primaryDarkText))
        setRippleColorResource(Colors.primaryDarkRipple)
    }

    /**
     * Apply 'Primary Light' style.
     */
    private fun applyPrimaryLightStyle() {
        applyBaseStyle()
        setBackgroundTintList(AppCompatResources.getColorStateList(context, Colors.primaryLightBackground))
        setTextColor(AppCompatResources.getColorStateList(context, Colors.primaryLightText))
        setRippleColorResource(Colors.primaryLightRipple)
    }

    /**
     * Apply 'Secondary Dark' style.
     */
    private fun applySecondaryDarkStyle() {
        applyBaseStyle()
        // Secondary styles use one low-emphasis background color for all states and draw an
        // outline whose stroke and text share one color resource.
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.lowEmphasisBackground)))
        setStrokeWidthResource(Dimens.strokeWidth)
        setStrokeColor(AppCompatResources.getColorStateList(context, Colors.secondaryDarkContent))
        setTextColor(AppCompatResources.getColorStateList(context, Colors.secondaryDarkContent))
        // The ripple is crossed over: Secondary Dark uses the primary light ripple, and Secondary
        // Light uses the primary dark ripple.
        setRippleColorResource(Colors.primaryLightRipple)
    }

    /**
     * Apply 'Secondary Light' style.
     */
    private fun applySecondaryLightStyle() {
        applyBaseStyle()
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.lowEmphasisBackground)))
        setStrokeWidthResource(Dimens.strokeWidth)
        setStrokeColor(AppCompatResources.getColorStateList(context, Colors.secondaryLightContent))
        setTextColor(AppCompatResources.getColorStateList(context, Colors.secondaryLightContent))
        setRippleColorResource(Colors.primaryDarkRipple)
    }

    /**
     * Apply 'Tertiary Dark' style.
     */
    private fun applyTertiaryDarkStyle() {
        // Tertiary styles skip applyBaseStyle, so the press animator stays as it was; the corner
        // radius reuses the small padding dimension.
        setCornerRadiusResource(Dimens.paddingSmall)
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.lowEmphasisBackground)))
        val paddingSmall = resources.getDimensionPixelSize(Dimens.paddingSmall)
        // Only start and end padding change, so calling setStyle after a primary style keeps its
        // medium top and bottom padding.
        setPadding(paddingSmall, paddingTop, paddingSmall, paddingBottom)
        setTextColor(AppCompatResources.getColorStateList(context, Colors.tertiaryDarkText))
        setRippleColorResource(Colors.tertiaryDarkRipple)
    }

    /**
     * Apply 'Tertiary Light' style.
     */
    private fun applyTertiaryLightStyle() {
        setCornerRadiusResource(Dimens.paddingSmall)
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.lowEmphasisBackground)))
        val paddingSmall = resources.getDimensionPixelSize(Dimens.paddingSmall)
        setPadding(paddingSmall, paddingTop, paddingSmall, paddingBottom)
        setTextColor(AppCompatResources.getColorStateList(context, Colors.tertiaryLightText))
        setRippleColorResource(Colors.tertiaryLightRipple)
    }

    /**
     * These static helpers call the private style methods on an already built button without
     * re-running the constructor defaults.
     */
    public companion object {
        /**
         * Adds an icon to the given button. A resource of 0 leaves the button unchanged.
         */
        @JvmStatic
        public fun setIconResource(uprGDSButton: UPRGDSButton, resource: Int) {
            // A resource of 0 means no icon, so the button's current icon, size and gravity are
            // kept.
            if (resource != 0) {
                uprGDSButton.icon =
                    AppCompatResources.getDrawable(
                        uprGDSButton.context,
                        resource
                    )
                // The size comes from a fixed dimension rather than the drawable's own size, and
                // the icon sits just before the text.
                uprGDSButton.iconSize = uprGDSButton.resources.getDimensionPixelSize(Dimens.iconSize)
                uprGDSButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            }
        }

        /**
         * Apply given style to the provided button.
         */
        @JvmStatic
        public fun setStyle(uprGDSButton: UPRGDSButton, uprGdsButtonStyle: ButtonStyle) {
            // Each constant reaches the same method as its XML value 0 to 5, so code and layout
            // give the same look.
            when (uprGdsButtonStyle) {
                ButtonStyle.PRIMARY_DARK -> uprGDSButton.applyPrimaryDarkStyle()
                ButtonStyle.PRIMARY_LIGHT -> uprGDSButton.applyPrimaryLightStyle()
                ButtonStyle.SECONDARY_DARK -> uprGDSButton.applySecondaryDarkStyle()
                ButtonStyle.SECONDARY_LIGHT -> uprGDSButton.applySecondaryLightStyle()
                ButtonStyle.TERTIARY_DARK -> uprGDSButton.applyTertiaryDarkStyle()
                ButtonStyle.TERTIARY_LIGHT -> uprGDSButton.applyTertiaryLightStyle()
                else -> {}
            }
        }
    }
}
