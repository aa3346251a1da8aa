package com.solranex.ridereservation.ui.recyclerviews.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solranex.core.binding.BaseBindingItem
import timber.log.Timber

/**
 * Spacing decoration used for spacing between rows in a list view
 *
 * @param itemProvider Provider for items in a recycler view, used to determine if decoration should be applied to the item
 * @param edgeSpacing  Spacing in pixels applied to the first & last items
 * @param spacing      Spacing between list items
 */
class ListSpacingDecoration(
        private val edgeSpacing : Int,
        private val spacing : Int,
        private val itemProvider: ItemProvider? = null
) : RecyclerView.ItemDecoration() {

    /**
     * An empty interface that can be used by [androidx.recyclerview.widget.RecyclerView.Adapter]s
     * to signal that a particular item doesn't require spacing
     */
    interface NoSpacingItem

    /**
     * Provider for list items
     */
    interface ItemProvider {
        /**
         * @return Item in list given its [position]
         */
        fun getItem(position : Int) : BaseBindingItem?
    }

    /**
     * @see [androidx.recyclerview.widget.RecyclerView.ItemDecoration.getItemOffsets]
     */
    override fun getItemOffsets(outRect : Rect, view : View, parent : RecyclerView, state : RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount : Int = state.getItemCount();
        val pos : Int = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, such as during removal, so no offsets are
        // set.
        if (pos == -1) {
            return
        }

        // If there is an item provider, check the item for spacing
        itemProvider?.let {
            if (it.getItem(pos) is NoSpacingItem) {
                return
            }
        }

        // Other layout managers get no extra offsets.
        if (parent.getLayoutManager() is LinearLayoutManager) {
            when ((parent.getLayoutManager() as LinearLayoutManager).getOrientation()) {

                LinearLayoutManager.HORIZONTAL -> {
                    // With a single item, this branch wins, so that item gets edgeSpacing only on
                    // its leading side. The cross-axis sides reuse the view's own padding.
                    if (pos == 0) {
                        outRect.set(edgeSpacing, view.getPaddingTop(), spacing, view.getPaddingBottom())
                    } else if (itemCount > 0 && pos == itemCount - 1) {
                        outRect.set(spacing, view.getPaddingTop(), edgeSpacing, view.getPaddingBottom())
                    } else {
                        outRect.set(spacing, view.getPaddingTop(), spacing, view.getPaddingBottom())
                    }
                }

                // Example with edgeSpacing 16, spacing 8 and three rows: top/bottom are 16/8, then
                // 8/8, then 8/16. The gap between rows is therefore 16, twice spacing.
                LinearLayoutManager.VERTICAL -> {
                    if (pos == 0) {
                        outRect.set(view.getPaddingLeft(), edgeSpacing, view.getPaddingRight(), spacing)
                    } else if (itemCount > 0 && pos == itemCount - 1) {
                        outRect.set(view.getPaddingLeft(), spacing, view.getPaddingRight(), edgeSpacing)
                    } else {
                        outRect.set(view.getPaddingLeft(), spacing, view.getPaddingRight(), spacing)
                    }
                }

                else -> Timber.d("Will only work with linear layout manager")
            }
        }
    }
}
