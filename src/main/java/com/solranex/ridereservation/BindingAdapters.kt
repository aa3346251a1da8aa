/*
 * Data binding adapters that turn layout attributes into calls on TextView, ImageView,
 * RecyclerView, Guideline and View. Data binding picks one of the several "android:src" adapters
 * by the type of the bound expression: a resource id, a Base64 string or a drawable resource. Most
 * adapters skip null, blank or zero input, which leaves the view as it was.
 */
package com.solranex.ridereservation

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration
import timber.log.Timber

object BindingAdapters {

    @BindingAdapter("android:background")
    @JvmStatic
    fun setTextViewBackgroundRes(textView: TextView, @ColorRes res: Int) {
        // A color id that does not resolve throws NotFoundException; it is printed so that binding
        // continues with the background unchanged.
        try {
            textView.setBackgroundColor(ContextCompat.getColor(textView.context, res))
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("android:textSize")
    @JvmStatic
    fun setTextSizeDimen(textView: TextView, @DimenRes res: Int) {
        val density: Float = textView.resources.displayMetrics.density
        // getDimension returns pixels, so dividing by density gives the dp value; for example,
        // 16dp at density 2 is 32px, and 32 / 2 = 16 is applied as 16sp.
        val dimen = textView.resources.getDimension(res)

        // Note: SP only applies to TextView
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dimen / density)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResourceId(imageView: ImageView, resource: Int?) {
        if (resource != null) {
            imageView.setImageResource(resource)
        }
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageBase64(imageView: ImageView, base64: String?) {
        base64?.let {
            try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below logs;
            // decodeByteArray returns null for bytes that are not an image, so the bitmap is then
            // skipped.
            val bytes: ByteArray = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { bitmap -> 
                imageView.setImageBitmap(bitmap)
            }
            } catch(e: Exception) {
                Timber.d("Unable to generate bitmap")
            }
        }
    }

    @BindingAdapter("loadUrl")
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // Null or blank URLs are ignored, which keeps any image already shown; fit() resizes the
        // loaded image to the view's bounds once the view is laid out.
        if (!url.isNullOrBlank()) {
            Picasso
                .get()
                .load(url)
                .fit()
                .into(imageView)
        }
    }

    @BindingAdapter("stickyHeaders")
    @JvmStatic
    fun addStickyHeaders(recyclerView: RecyclerView, headerCallback: HeaderItemDecoration.StickyHeaderAdapter?) {
        if (headerCallback != null) {
            // The decoration is added only when the layout manager is already a
            // LinearLayoutManager at binding time; otherwise nothing happens.
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val headerItemDecoration = HeaderItemDecoration(recyclerView, headerCallback)
                recyclerView.addItemDecoration(headerItemDecoration)
            }
        }
    }

    @BindingAdapter("android:divider")
    @JvmStatic
    fun addDividerDecoration(recyclerView: RecyclerView, drawable: Drawable?) {
        if (drawable != null) {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                // The divider is always vertical, drawn between rows of a vertically scrolling
                // list, using the bound drawable.
                val dividerItemDecoration =  DividerItemDecoration(recyclerView.context,
                        DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(drawable)
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    @BindingAdapter("layout_constraintGuide_percent")
    @JvmStatic
    fun setGuidelinePercentage(guideline: Guideline, percent: Float) {
        guideline.setGuidelinePercent(percent)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageDrawableRes(imageView: ImageView, @DrawableRes res: Int) {
        // Zero means "no resource" and is skipped, so the current image stays.
        res.takeIf { it != 0 }?.let {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, it))
        }
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes res: Int) {
        textView.setTextColor(res)
    }

    @BindingAdapter("android:visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
