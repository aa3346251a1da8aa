/*
 * Provides binding-style setters for colors, images, padding, margins, card styling, bias and
 * RecyclerView decorations, which Java callers reach as static methods of ViewExtensions. Sizes
 * given in dp are turned into pixels with dpToPx or dpToPxInt from DimensionUtils before they are
 * set. The image loaders follow one pattern: a non-blank URL is loaded with Picasso, with the
 * default drawable as placeholder and error image; otherwise the default drawable is set directly.
 * Many setters treat 0 or null as "leave the view unchanged".
 */
@file:JvmName("ViewExtensions")

package com.solranex.globaldesign.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.ViewIds
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable
import com.solranex.globaldesign.view.decorator.BottomSpacingItemDecoration
import com.solranex.globaldesign.view.decorator.GridSpacingItemDecoration
import com.solranex.globaldesign.view.decorator.LinearSpacingDecoration
import com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable
import com.solranex.globaldesign.view.viewpager.UPRViewPagerWithTabs
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * GridLayoutManager extends LinearLayoutManager, so grids get this decoration too. Every call adds
 * one more BottomSpacingItemDecoration, because nothing checks for one already there.
 */
fun addLinearSpacing(recyclerView: RecyclerView, spacing: Int) {
    if (recyclerView.layoutManager is LinearLayoutManager) {
        recyclerView.addItemDecoration(BottomSpacingItemDecoration(spacing))
    }
}

/**
 * A string that cannot be parsed is logged, and fallbackColor is then read as a color resource id,
 * not as a color value.
 */
fun setBackgroundColorOrFallback(view: View, customColor: String, fallbackColor: Int) {
    val parsedColor = try {
        Color.parseColor(customColor)
    } catch (exception: Exception) {
        Timber.e(exception.toString())
        ContextCompat.getColor(view.context, fallbackColor)
    }
    view.setBackgroundColor(parsedColor)
}

fun setVisible(view: View, visible: Boolean) {
    // GONE is used instead of INVISIBLE, so a hidden view takes no space in its layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A loading placeholder card: shown while its content loads, gone once it has loaded.
 */
fun showSkeleton(view: CardView, show: Boolean) {
    setVisible(view, show)
}

/**
 * Marks the view active through its activated state, which its state-list drawables show.
 */
fun setActive(view: View, active: Boolean) {
    view.isActivated = active
}

/**
 * A URL is loaded only when defaultDrawable is non-zero; with 0, even a valid URL goes to the else
 * branch. Any exception on either path is caught and logged, so the image may simply stay as it
 * was.
 */
fun loadImage(view: ImageView, imageUrl: String?, @DrawableRes defaultDrawable: Int) {
    try {
        if (!imageUrl.isNullOrBlank() && defaultDrawable != 0) {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(view)
        } else {
            // Cancelling stops an earlier load that is still running, for example on a recycled
            // view, from later replacing the default drawable.
            Picasso.get().cancelRequest(view)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, defaultDrawable))
        }
    } catch (e: Exception) {
        Timber.e("Cannot apply drawable to the view.")
    }
}

/**
 * Loads into the child with id ViewIds.cardImage inside the card, with the same URL and default
 * rules as loadImage.
 */
fun CardView.loadCardImage(imageUrl: String?, @DrawableRes defaultDrawable: Int) {
    try {
        val imageView = findViewById<ImageView>(ViewIds.cardImage)
        if (!imageUrl.isNullOrBlank() && defaultDrawable != 0) {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(imageView)
        } else {
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, defaultDrawable))
        }
    } catch (e: Exception) {
        Timber.e("Cannot apply drawable to the view.")
    }
}

/**
 * The local defaultDrawable hides the resource-id parameter, so the drawable is resolved once and
 * used for both images. The same URL is loaded into the right and left images, and fit() sizes
 * each load to its ImageView.
 */
fun UPRTextViewWithDrawable.loadDualImages(imageUrl: String?, @DrawableRes defaultDrawable: Int) {
    try {
        val defaultDrawable = ContextCompat.getDrawable(context, defaultDrawable)
        val rightImage = findViewById<ImageView>(ViewIds.rightImage)
        val leftImage = findViewById<ImageView>(ViewIds.leftImage)

        if (!imageUrl.isNullOrBlank() && defaultDrawable != null) {
            Picasso
                .get()
                .load(imageUrl)
                .fit()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(rightImage)

            Picasso
                .get()
                .load(imageUrl)
                .fit()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(leftImage)
        } else {
            rightImage.setImageDrawable(defaultDrawable)
            leftImage.setImageDrawable(defaultDrawable)
        }
    } catch (e: Exception) {
        Timber.e("Cannot apply drawable to the view.")
    }
}

/**
 * 0 keeps the card's current color; 0 is also the packed value of fully transparent black, so that
 * color cannot be set here.
 */
fun setCardBackground(materialCardView: MaterialCardView, backgroundColor: Int) {
    if (backgroundColor != 0) {
        materialCardView.setCardBackgroundColor(backgroundColor)
    }
}

fun setCardCornerRadius(materialCardView: MaterialCardView, cornerRadius: Int) {
    // The dp value becomes a float pixel radius; for example, 8dp at density 3 gives 24f.
    materialCardView.radius = dpToPx(cornerRadius, materialCardView)
}

fun setCardStrokeColor(materialCardView: MaterialCardView, strokeColor: Int) {
    if (strokeColor != 0) {
        materialCardView.strokeColor = strokeColor
    }
}

fun setCardStrokeWidth(materialCardView: MaterialCardView, strokeWidth: Int) {
    // The width is rounded to the nearest pixel; for example, 1dp at density 2.625 gives 2.625,
    // which rounds to 3.
    materialCardView.strokeWidth = dpToPx(strokeWidth, materialCardView).roundToInt()
}

/**
 * The listener is set only when the callback is non-null, the item is a
 * UprViewPagerWithTabsBaseObservable and this view is a UPRViewPagerWithTabs; in every other case
 * nothing happens.
 */
fun ViewGroup.bindTabSelection(
    calendarCallback: CalendarCallback?,
    baseObservable: IdentifiableBindingItem?
) {
    if (calendarCallback != null && baseObservable is UprViewPagerWithTabsBaseObservable && this is UPRViewPagerWithTabs) {
        setOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab is stored before the callback runs, so onDateSelected reads the
                    // newly selected tab from the observable.
                    baseObservable.tab = tab
                    calendarCallback.onDateSelected(baseObservable)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                // Reselecting the current tab does nothing, so the callback runs only when the
                // selection changes.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
    }
}

/**
 * The value is used as a ConstraintLayout bias from 0 to 1, as given by
 * HorizontalAlignment.getBiasFor; a view outside a ConstraintLayout is left unchanged.
 */
fun setHorizontalBias(view: View, value: Float) {
    // Get the layout parameters of the view.
    val params = view.layoutParams as? ConstraintLayout.LayoutParams

    // Check if the view has ConstraintLayout.LayoutParams
    params?.horizontalBias = value
}

/**
 * The value is used as a ConstraintLayout bias from 0 to 1, as given by
 * VerticalAlignment.getBiasFor; a view outside a ConstraintLayout is left unchanged.
 */
fun setVerticalBias(view: View, value: Float) {
    // Get the layout parameters of the view.
    val params = view.layoutParams as? ConstraintLayout.LayoutParams

    // Check if the view has ConstraintLayout.LayoutParams
    params?.verticalBias = value
}

fun RecyclerView.addDividerDrawable(drawable: Drawable?) {
    if (drawable != null) {
        val layoutManager = layoutManager

        if (layoutManager is LinearLayoutManager) {
            // The divider follows the list's direction: a horizontal list gets vertical separator
            // lines between its columns.
            val dividerItemDecoration = if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            } else {
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            }
            dividerItemDecoration.setDrawable(drawable)
            // A null drawable or a layout manager that is not linear adds nothing, and each call
            // that gets this far adds another divider.
            addItemDecoration(dividerItemDecoration)
        }
    }
}

fun RecyclerView.addEdgeDecoration(edgePadding: Int, padding: Int) {
    // A RecyclerView keeps at most one LinearSpacingDecoration; a second call returns here even
    // with different paddings, so the first values stay.
    for (i in 0 until itemDecorationCount) {
        if (getItemDecorationAt(i) is LinearSpacingDecoration) {
            Timber.e("EdgeDecorator already exist in ${this.javaClass.simpleName} recycler view.")
            return
        }
    }
    addItemDecoration(
        LinearSpacingDecoration(
            edgePadding,
            padding
        )
    )
}

fun addGridDecoration(
    recyclerView: RecyclerView,
    spanCount: Int,
    spacing: Int,
    includeEdge: Boolean
) {
    // spacing is a dimension resource id, not a pixel count. It is resolved before the layout
    // manager check, so an invalid id fails even when no decoration would be added.
    val spacingInPixels = recyclerView.context.resources.getDimensionPixelSize(spacing)
    if (recyclerView.layoutManager is GridLayoutManager) {
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacingInPixels,
                includeEdge
            )
        )
    }
}

fun Guideline.setGuidelinePercentage(percentage: Float) {
    this.setGuidelinePercent(percentage)
}

/**
 * Each ratio is taken of the full display size in pixels. A zero height falls back to the width;
 * for example, heightRatio 0 and widthRatio 0.5 on a 1080-pixel-wide screen give a 540 by 540
 * square. A zero result leaves that dimension as it was.
 */
fun setSizeByScreenRatio(view: View, heightRatio: Double, widthRatio: Double) {
    val calculatedHeight = (heightRatio * view.resources.displayMetrics.heightPixels.toDouble()).toInt()
    val calculatedWidth = (widthRatio * view.resources.displayMetrics.widthPixels.toDouble()).toInt()

    val height = if (calculatedHeight == 0) calculatedWidth else calculatedHeight

    if (calculatedWidth != 0) view.layoutParams.width = calculatedWidth
    if (height != 0) view.layoutParams.height = height
}

fun loadImageWithCallback(view: ImageView, imageUrl: String?, callback: Callback) {
    if (!imageUrl.isNullOrBlank()) {
        Picasso
            .get()
            .load(imageUrl)
            .into(view, callback)
    } else {
        Picasso.get().cancelRequest(view)
        // With a blank URL, the callback gets onError at once, on the calling thread, and any
        // earlier load for the view is cancelled.
        callback.onError(java.lang.Exception("imageUrl is null or empty."))
    }
}

fun setWidth(view: View, width: Int) {
    // width is in raw pixels, with no dp conversion, and the view must already have layout params.
    view.layoutParams.width = width
}

fun setMargins(view: View, left: Double, right: Double, top: Double, bottom: Double) {
    // The view's layout params are replaced as a whole with new wrap_content LinearLayout params,
    // so any earlier width, height or weight is lost.
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    // setMargins takes left, top, right, bottom, while this function receives left, right, top,
    // bottom; each dp value is cut toward zero after conversion.
    params.setMargins(
        dpToPxInt(left, view),
        dpToPxInt(top, view),
        dpToPxInt(right, view),
        dpToPxInt(bottom, view)
        )

    view.layoutParams = params
}

fun ViewGroup.setOrientation2(orientation: Int?) {
    // null, ViewGroups other than the two shown, and RecyclerViews without a LinearLayoutManager
    // are all left unchanged; the value is expected to be a HORIZONTAL or VERTICAL orientation
    // constant.
    if (orientation == null) return

    when (this) {
        is LinearLayout -> {
            this.orientation = orientation
        }
        is RecyclerView -> {
            val layoutManager = this.layoutManager as? LinearLayoutManager ?: return
            layoutManager.orientation = orientation
        }
    }
}

fun setPaddingRatios(view: View, paddingTop: Double, paddingBottom: Double, paddingLeft: Double, paddingRight: Double) {
    // The values are dp, cut to whole pixels, and set as absolute left and right padding, which
    // does not follow the layout direction.
    view.setPadding(
        dpToPxInt(paddingLeft, view),
        dpToPxInt(paddingTop, view),
        dpToPxInt(paddingRight, view),
        dpToPxInt(paddingBottom, view)
        )
}

/**
 * Sets the relative padding from dp values (start/end follow the layout direction).
 */
fun setPadding(view: View, paddingBottom: Int, paddingStart: Int, paddingEnd: Int, paddingTop: Int) {
    // The parameters arrive in the order bottom, start, end, top, but setPaddingRelative takes
    // start, top, end, bottom.
    view.setPaddingRelative(
        dpToPxInt(paddingStart.toDouble(), view),
        dpToPxInt(paddingTop.toDouble(), view),
        dpToPxInt(paddingEnd.toDouble(), view),
        dpToPxInt(paddingBottom.toDouble(), view)
    )
}

fun setGridSpanCount(recyclerView: RecyclerView, spanCount: Int) {
    val layoutManager = recyclerView.layoutManager
    // Only a GridLayoutManager is changed; any other layout manager keeps its layout.
    if (layoutManager is GridLayoutManager) {
        layoutManager.spanCount = spanCount
        recyclerView.layoutManager = layoutManager
    }
}

fun setImageResource(view: ImageView, @DrawableRes resourceId: Int) {
    // 0 keeps the current image instead of clearing it.
    if (resourceId != 0) {
        view.setImageDrawable(ContextCompat.getDrawable(view.context, resourceId))
    }
}

fun setTextColorResource(textView: TextView, @ColorRes textColor: Int?) {
    // textColor is a color resource id, resolved against the TextView's context; null or 0 keeps
    // the current color.
    if (textColor != null && textColor != 0) {
        val color = ContextCompat.getColor(textView.context, textColor)
        textView.setTextColor(color)
    }
}

fun setTextColorFromString(textView: TextView, customTextColor: String, fallbackColor: Int) {
    // A string that cannot be parsed is logged, and fallbackColor is then resolved as a color
    // resource id.
    val parsedColor = try {
        Color.parseColor(customTextColor)
    } catch (exception: Exception) {
        Timber.e(exception.toString())
        ContextCompat.getColor(textView.context, fallbackColor)
    }
    textView.setTextColor(parsedColor)
}

fun setTextColorValue(textView: TextView, textColor: Int?) {
    // textColor is a packed ARGB value; null or 0 leaves the color unchanged, so fully transparent
    // black cannot be set this way.
    if (textColor != null && textColor != 0) {
        textView.setTextColor(textColor)
    }
}

fun setTextSizeValue(textView: TextView, textSize: Float) {
    // The TextView.textSize setter reads the value in sp, so it scales with the user's font size
    // setting.
    textView.textSize = textSize
}
