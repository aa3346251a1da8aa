package com.solranex.globaldesign.view.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws dividers between the cells of a grid: with [orientation] VERTICAL a line below each cell
 * that has a row under it, with HORIZONTAL a line right of each cell that has a cell beside it.
 * The number of cells comes from [itemCountProvider].
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val itemCountProvider: ItemCountProvider
) : RecyclerView.ItemDecoration() {

    /**
     * Tells the decoration how many cells the grid holds.
     */
    interface ItemCountProvider {
        fun getItemCount(): Int
    }

    private var divider: Drawable? = null

    fun setDivider(drawable: Drawable) {
        divider = drawable
    }

    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun hasRowBelow(position: Int, spanCount: Int): Boolean {
        val count = itemCountProvider.getItemCount()
        return position / spanCount < (count - 1) / spanCount
    }

    private fun hasCellBeside(position: Int, spanCount: Int): Boolean {
        val count = itemCountProvider.getItemCount()
        return position % spanCount < spanCount - 1 && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = divider ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        if (orientation == RecyclerView.VERTICAL) {
            if (hasRowBelow(position, spanCount)) outRect.bottom = size.intrinsicHeight.coerceAtLeast(1)
        } else if (hasCellBeside(position, spanCount)) {
            outRect.right = size.intrinsicWidth.coerceAtLeast(1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val spanCount = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (orientation == RecyclerView.VERTICAL) {
                if (!hasRowBelow(position, spanCount)) continue
                val top = child.bottom
                drawable.setBounds(child.left, top, child.right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            } else {
                if (!hasCellBeside(position, spanCount)) continue
                val left = child.right
                drawable.setBounds(left, child.top, left + drawable.intrinsicWidth.coerceAtLeast(1), child.bottom)
            }
            drawable.draw(canvas)
        }
    }
}
