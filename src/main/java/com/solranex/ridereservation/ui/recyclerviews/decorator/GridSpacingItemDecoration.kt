/*
 * Sets item offsets for a grid by splitting the horizontal spacing across columns, so that every
 * cell gets the same total side inset. Vertical gaps use edgeSpacing.
 */
package com.solranex.ridereservation.ui.recyclerviews.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        private val spanCount : Int,
        private val spacing : Int,
        private val edgeSpacing : Int,
        private val includeEdge : Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect : Rect, view : View, parent : RecyclerView, state : RecyclerView.State) {
        val position : Int = parent.getChildAdapterPosition(view) // item position
        val column : Int = position % spanCount

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right insets of 30/10,
            // 20/20 and 10/30. Every cell's insets therefore sum to 40, and both outer edges get
            // the full 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // With edges included, the first row also gets edgeSpacing on top, and every item gets
            // it below.
            if (position < spanCount) { // top edge
                outRect.top = edgeSpacing
            }
            outRect.bottom = edgeSpacing // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0. Integer division can drop
            // remainders when spacing is not a multiple of spanCount.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = edgeSpacing // item top
            }
        }
    }
}
