/*
 * Shows up to three stacked texts inside a Material card, fed from XML attributes at construction
 * or from a BubbleViewConfig passed to setConfig later. The constructor inflates the layout, reads
 * the styled attributes into a config and hands it to setConfig. setConfig fills and shows or
 * hides each text, applies the text and card colors, sets a fixed stroke, and then aligns
 * whichever texts are present. A null config hides the whole card.
 */
package com.solranex.globaldesign.view.bubble

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.GuidelineLayoutBinding
import com.solranex.globaldesign.model.BubbleViewConfig

class UPRBubbleView : MaterialCardView {

  private var binding: GuidelineLayoutBinding

  /**
   * @see [MaterialCardView.init]
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * @see [MaterialCardView.init]
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Inflation must come before setConfig below, because the setters write into the bound text
    // views.
    binding =
      GuidelineLayoutBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
      )

    // Missing text attributes come back as null, which hides their text view. Missing color
    // attributes fall back to the default bubble colors.
    val attributes = context.obtainStyledAttributes(attrs, Styleable.UPRBubbleView)
    setConfig(
      BubbleViewConfig(
        attributes.getString(Styleable.bubbleHeader),
        attributes.getString(Styleable.bubbleBody),
        attributes.getString(Styleable.bubbleFooter),
        attributes.getResourceId(Styleable.bubbleTextColor, Colors.defaultBubbleText),
        attributes.getResourceId(Styleable.bubbleBackgroundColor, Colors.defaultBubbleBackground)
      )
    )

    // The array is recycled only after setConfig has read every value it needs from it.
    attributes.recycle()
  }

  /**
   * Align the texts depending on which of them are present.
   *
   * @param config configuration attributes for Bubble.
   */
  private fun applyGravity(config: BubbleViewConfig) {
    // A blank string counts as absent here, which matches the visibility test in the text setters.
    if (!config.header.isNullOrBlank() &&
      !config.body.isNullOrBlank() &&
      !config.footer.isNullOrBlank()
    ) {
      binding.valueText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
      binding.titleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
      binding.subtitleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    } else if (!config.header.isNullOrBlank() && !config.footer.isNullOrBlank()) {
      // When only two texts are present, the upper one aligns to its bottom and the lower one to
      // its top, so the pair meets in the middle. For example, header plus footer pulls the header
      // down and the footer up.
      binding.valueText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      binding.subtitleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    } else if (!config.body.isNullOrBlank() && !config.footer.isNullOrBlank()) {
      binding.titleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      binding.subtitleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    } else if (!config.header.isNullOrBlank() && !config.body.isNullOrBlank()) {
      binding.valueText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      binding.titleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    } else if (!config.footer.isNullOrBlank()) {
      // A single present text is centered, and with none present no gravity changes. Each branch
      // sets only the views it names, and the others keep their earlier gravity.
      binding.subtitleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    } else if (!config.header.isNullOrBlank()) {
      binding.valueText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    } else if (!config.body.isNullOrBlank()) {
      binding.titleText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }
  }

  /**
   * Set background color of the bubble.
   *
   * @param colorRes color resource reference.
   */
  private fun setBubbleBackgroundColor(@ColorRes colorRes: Int?) {
    // A null resource leaves the card color unchanged. An id that does not resolve is logged and
    // ignored.
    colorRes?.apply {
      try {
        setCardBackgroundColor(ContextCompat.getColor(context, this))
      } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Set text of the bubble's title.
   *
   * @param text value of title text.
   */
  private fun setBubbleBodyText(text: String?) {
    // Body text goes into titleText, which is hidden so it takes no space when the text is null or
    // blank.
    binding.titleText.apply {
      this.text = text
      visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
    }
  }

  /**
   * Set text of the bubble's subtitle.
   *
   * @param text value of subtitle text.
   */
  private fun setBubbleFooterText(text: String?) {
    binding.subtitleText.apply {
      this.text = text
      visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
    }
  }

  /**
   * Set text of the bubble's first value.
   *
   * @param text value for first displayable value.
   */
  private fun setBubbleHeaderText(text: String?) {
    binding.valueText.apply {
      this.text = text
      visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
    }
  }

  /**
   * Set color for all text-views inside Bubble.
   *
   * @param colorRes color resource reference.
   */
  private fun setBubbleTextColor(@ColorRes colorRes: Int?) {
    // The color is resolved once and applied to all three texts. A null id or a failed lookup
    // leaves them as they were.
    colorRes?.apply {
      try {
        val color = ContextCompat.getColor(context, this)
        binding.valueText.setTextColor(color)
        binding.titleText.setTextColor(color)
        binding.subtitleText.setTextColor(color)
      } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Set Bubble style and text attributes.
   *
   * @param config configuration attributes for Bubble.
   */
  fun setConfig(config: BubbleViewConfig?) {
    // Inside apply, this is the config. Texts are set first, then colors and stroke, then gravity
    // from the same config.
    config?.apply {
      setBubbleHeaderText(config.header)
      setBubbleBodyText(config.body)
      setBubbleFooterText(config.footer)
      setBubbleTextColor(config.textColorRes)
      setBubbleBackgroundColor(config.backgroundColorRes)
      strokeColor = ContextCompat.getColor(context, strokeColorRes)
      // getDimension returns pixels as a float, and toInt truncates it, so 1.5 px becomes 1.
      strokeWidth = resources.getDimension(strokeWidthRes).toInt()
      applyGravity(this)
    }
    // This runs after the block, so a null config hides the card and any non-null one shows it.
    this.visibility = if (config == null) View.GONE else View.VISIBLE
  }

  /**
   * Stroke resources are fixed here and shared by every bubble, so neither XML nor the config can
   * change them.
   */
  companion object {
    private val strokeWidthRes = Dimens.bubbleStrokeWidth
    private val strokeColorRes = Colors.defaultText
  }
}
