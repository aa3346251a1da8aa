package com.solranex.globaldesign.view.banner

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.HeaderLayoutBinding
import com.solranex.globaldesign.util.setDrawableResource
import timber.log.Timber

/**
 * Header/Banner control.
 *
 * @property binding data-binding instance of the view.
 */
class UPRBannerView : ConstraintLayout {

  /**
   * This is assigned in init; every setter reads it, so none may run before inflation.
   */
  private lateinit var binding: HeaderLayoutBinding

  /**
   * @see ConstraintLayout.init
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * @see ConstraintLayout.init
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init(context, attrs,)
  }

  /**
   * Internal method to inflate a [HeaderLayoutBinding].
   *
   * @param context context of the view.
   * @param attrs attributes provided to the [UPRBannerView] instance.
   */
  private fun init(context: Context?, attrs: AttributeSet?) {
    context?.apply {
      val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      // attachToRoot is true, so the inflated layout becomes a child of this view.
      binding = DataBindingUtil.inflate(inflater, LayoutIds.bannerView, this@UPRBannerView, true)
      val attributes = context.obtainStyledAttributes(attrs, Styleable.UPRBannerView)
      setBannerAttributes(attributes)
      // The values must all be read before recycle; the TypedArray is unusable afterwards.
      attributes.recycle()
    }
  }

  /**
   * Set attributes for banner configuration.
   *
   * @param attributes array of specified attributes.
   */
  private fun setBannerAttributes(attributes: TypedArray) {
    val title = attributes.getString(Styleable.bannerTitle)
    val backgroundColor =
      attributes.getResourceId(Styleable.backgroundColor, Colors.defaultBackground)
    // Zero means unset: it hides the icon, and for padding it leads to zero padding.
    val drawable = attributes.getResourceId(Styleable.bannerDrawable, 0)
    val titleColor = attributes.getResourceId(Styleable.titleColor, Colors.defaultText)
    val padding = attributes.getResourceId(Styleable.bannerPadding, 0)

    // setTitleColorRes also tints the icon, so the banner drawable and the title color are applied
    // together.
    setBannerDrawableRes(drawable)
    setBackgroundColorRes(backgroundColor)
    setTitleColorRes(titleColor)
    setBannerTitle(title)
    setBannerPadding(padding)
  }

  /**
   * Set background color resource of the view.
   *
   * @param colorRes color resource value.
   */
  fun setBackgroundColorRes(colorRes: Int) {
    // A zero id only logs at assert priority and keeps the previous background.
    if (colorRes == 0) {
      Timber.d("setBackgroundColorRes: Invalid backgroundColor.")
    } else {
      binding.mRoot.setBackgroundColor(
        ContextCompat.getColor(
          binding.mRoot.context,
          colorRes
        )
      )
    }
  }

  /**
   * Set drawable resource for the banner icon.
   *
   * @param drawableRes drawable resource value.
   */
  fun setBannerDrawableRes(drawableRes: Int) {
    // Zero hides the icon with GONE, so it takes no layout space.
    if (drawableRes == 0) {
      Timber.d("setBannerDrawableRes: Invalid drawable.")
      binding.mIcon.visibility = View.GONE
    } else {
      binding.mIcon.visibility = View.VISIBLE
      binding.mIcon.setDrawableResource(drawableRes)
    }
  }

  /**
   * Set all-around padding for the view.
   *
   * @param paddingRes padding resource value.
   */
  fun setBannerPadding(paddingRes: Int) {
    // An unset or zero id throws NotFoundException, which is caught, giving no padding. The size
    // is rounded to whole pixels, for example 8dp at density 2.0 gives 16px.
    val padding = try { resources.getDimensionPixelSize(paddingRes) } catch (e: Resources.NotFoundException) { 0 }
    binding.mRoot.setPadding(padding, padding, padding, padding)
  }

  /**
   * Set text of the banner title.
   *
   * @param title string value for title.
   */
  fun setBannerTitle(title: String?) {
    binding.mTitle.text = title
  }

  /**
   * Set text color resource for title text.
   *
   * @param colorRes color resource value.
   */
  fun setTitleColorRes(colorRes: Int) {
    if (colorRes == 0) {
      Timber.d("setTitleColorRes: Invalid titleColor.")
    } else {
      binding.mTitle.setTextColor(
        ContextCompat.getColor(
          binding.mTitle.context,
          colorRes
        )
      )
      // The icon tint follows the title color. getColorStateList also accepts selector resources,
      // so the tint can vary with view state.
      binding.mIcon.imageTintList = ContextCompat.getColorStateList(context, colorRes)
    }
  }
}
