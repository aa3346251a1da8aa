package com.solranex.globaldesign.view.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.solranex.globaldesign.Dimens

class UPRLoading : FrameLayout {
    /**
     * Default constructor for view
     *
     * @param context - The [Context] the view is loading in
     * @param attrs - Any attributes associated with the view if any
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Default constructor for view
     *
     * @param context - The [Context] the view is loading in
     * @param attrs - Any attributes associated with the view if any
     * @param defStyleAttr - Default style for the view if any
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // A clickable view consumes the touches that reach it, so views under this one don't
        // receive them.
        isClickable = true
        isFocusable = true

        // The spinner is built in code and centred, with both sides set to Dimens.loadingSize in
        // pixels.
        ProgressBar(context).apply {
            val size = resources.getDimensionPixelSize(Dimens.loadingSize)
            layoutParams = LayoutParams(size, size, Gravity.CENTER)
            this@UPRLoading.addView(this)
        }
    }
}
