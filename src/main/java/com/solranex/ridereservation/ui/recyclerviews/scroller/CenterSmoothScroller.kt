package com.solranex.ridereservation.ui.recyclerviews.scroller

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Custom scroller to scroll the view at the center of the screen.
 */
class CenterSmoothScroller (context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
                                  snapPreference: Int): Int {
        // Centers the view in the box and ignores snapPreference. Box 0..1000, view 100..300: 500
        // - 200 = 300.
        val boxMiddle: Int = boxStart + (boxEnd - boxStart) / 2
        val viewMiddle: Int = viewStart + (viewEnd - viewStart) / 2
        return boxMiddle - viewMiddle
    }
}
