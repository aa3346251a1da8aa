/*
 * A ConstraintLayout that overlays a frosted copy of its second child. On construction it inflates
 * a data-bound layout into itself and registers BlurLayoutListener. After the first layout, that
 * listener draws the child into a bitmap, which is then tinted, blurred with RenderScript and
 * shown in binding.imageView. The refresh binding adapter later repeats this capture by briefly
 * making the child visible again, and mBlurBitmap is recycled before each replacement.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.renderscript.RenderScript
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.databinding.ImageBinding
import com.talbeza.orlandoresort.utils.image.ImageBlur

/**
 * UPRFrostedViewWrapper class is designed to render the frosted effect to the view.
 * It expects exactly two children; the second one is the source of the blurred image.
 */

class UPRFrostedViewWrapper @JvmOverloads
constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Assigned in inflateLayout during init, and read later by BlurLayoutListener and
    // refreshBlurBitmap.
    internal lateinit var binding: ImageBinding

    // Declared before the init block, so it is already constructed when inflateLayout registers
    // it.
    private val blurListener = BlurLayoutListener(this)
    // Null until the first layout pass; BlurLayoutListener uses that null to decide whether the
    // initial blur is still needed.
    var mBlurBitmap: Bitmap? = null

    init {
        inflateLayout(context)
    }

    private fun drawViewToBitmap(view: View): Bitmap? {
        // Bitmap.createBitmap rejects a zero width or height, which is why capture waits until the
        // view has been measured.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        val colorAlphaPaint = Paint()
        // SRC_IN keeps only pixels where the bitmap already has coverage, so transparent areas
        // stay transparent while opaque ones are recoloured.
        colorAlphaPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // LightingColorFilter multiplies each RGB channel by the first colour and adds the second
        // colour's RGB, clamping at 255; a white multiplier leaves the channels unchanged before
        // the addition.
        colorAlphaPaint.colorFilter = LightingColorFilter(Color.WHITE, 0x0f222222)
        canvas.drawBitmap(bitmap, 0f, 0f, colorAlphaPaint)
        return bitmap
    }

    internal fun createBlurredBitmap(view: View): Bitmap? {
        val bitmap: Bitmap? = drawViewToBitmap(view)
        bitmap?.let {
            // A RenderScript context is created for each blur and destroyed right after it. The
            // same bitmap handed to ImageBlur.applyBlur is returned, with nothing else taken from
            // that call.
            val rsImage = RenderScript.create(context)
            ImageBlur.applyBlur(rsImage, bitmap)
            rsImage.destroy()
        }
        return bitmap
    }

    private fun inflateLayout(context: Context?) {
        if (null == context) {
            throw InflateException("Context is null")
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true makes the inflated root a child of this wrapper.
        binding = DataBindingUtil.inflate(inflater, R.layout.upr_frosted_view_wrapper, this, true)
        if (null != viewTreeObserver) {
            viewTreeObserver.addOnGlobalLayoutListener(blurListener)
        } else {
            throw InflateException("Context is null")
        }
    }

    companion object {
        /**
         * When refresh is true, a re-capture is scheduled 5000 ms later; false does nothing, and
         * each true binding posts its own refresh.
         */
        @JvmStatic @BindingAdapter("app:refresh")
        fun refreshBlur(view: UPRFrostedViewWrapper, refresh: Boolean) {
            if (refresh) {
                view.postDelayed({ refreshBlurBitmap(view) }, 5000)
            }
        }

        private fun refreshBlurBitmap(view: UPRFrostedViewWrapper) {
            // The previous bitmap is recycled before the new one is created and bound.
            if (view.mBlurBitmap != null) {
                view.mBlurBitmap?.recycle()
            }
            // The source child must be visible for draw to paint it; it is hidden again within the
            // same posted task once the capture is done.
            view[1].visibility = View.VISIBLE
            view.mBlurBitmap = view.createBlurredBitmap(view[1])
            val blurBinding = view.binding
            blurBinding.imageView.setImageBitmap(view.mBlurBitmap)
            view[1].visibility = View.INVISIBLE

        }
    }

}
