/*
 * Adds spacing around the items of a LinearLayoutManager list. The first item gets edgeSpacing on
 * its leading side, the last gets it on its trailing side, and every other side along the scroll
 * axis gets itemSpacing. getItemOffsets picks the vertical or horizontal helper by orientation.
 * Across the axis, the offsets copy the view's own padding.
 */
package com.talbeza.orlandoresort.controller.userinterface.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class SpacingItemDecoration(private val edgeSpacing: Int, private val itemSpacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Neighbouring items each add itemSpacing, so the gap between them is doubled. With
     * itemSpacing 8 and edgeSpacing 16, each gap is 16 and each list end is 16.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)

        // Views with no adapter position, such as ones being removed, keep the zero offsets left
        // by super.
        if (itemPosition== RecyclerView.NO_POSITION){
            return
        }

        // With any other layout manager, every offset stays zero.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        when (layoutManager.orientation){
            RecyclerView.VERTICAL -> {
                setSpacingForVerticalList(outRect, view, itemPosition, itemCount)
            }
            RecyclerView.HORIZONTAL -> {
                setSpacingForHorizontalList(outRect, view, itemPosition, itemCount)
            }
            else -> {
                Timber.d("Will only work with linear layout manager")
            }
        }
    }

    private fun setSpacingForVerticalList(outRect: Rect, view: View, position: Int, count: Int ){
        when {
            // Position 0 is checked first, so a single-item list gets edgeSpacing before it and
            // only itemSpacing after it.
            position == 0 -> {
                outRect.set(view.paddingLeft, edgeSpacing, view.paddingRight, itemSpacing)
            }
            // The count > 0 check stops an empty state from matching position -1.
            count >0 && position == count - 1 -> {
                outRect.set(view.paddingLeft, itemSpacing, view.paddingRight, edgeSpacing)
            }
            else -> {
                outRect.set(view.paddingLeft, itemSpacing, view.paddingRight, itemSpacing)
            }
        }
    }

    private fun setSpacingForHorizontalList(outRect: Rect, view: View, position: Int, count: Int ){
        when {
            // Same rules as the vertical helper, applied to left and right instead of top and
            // bottom.
            position == 0 -> {
                outRect.set(edgeSpacing, view.paddingTop, itemSpacing, view.paddingBottom)
            }
            count >0 && position == count - 1 -> {
                outRect.set(itemSpacing, view.paddingTop, edgeSpacing, view.paddingBottom)
            }
            else -> {
                outRect.set(itemSpacing, view.paddingTop, itemSpacing, view.paddingBottom)
            }
        }
    }
}
