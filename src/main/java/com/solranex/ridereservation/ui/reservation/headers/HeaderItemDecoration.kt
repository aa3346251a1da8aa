/*
 * Draws a copy of the current section header pinned over the top of a RecyclerView and makes it
 * behave like a sticky header. On every draw pass, onDrawOver takes the adapter position of the
 * first child and asks the adapter which header it belongs to. It then inflates, binds and
 * measures that header and draws it either at the top or pushed up by the next sticky row that
 * meets its bottom edge. headerHeight, set during measuring, is shared with the touch listener so
 * that touches inside the pinned area are intercepted. Header items implementing StickyNotifier
 * are told when they become, or stop being, the pinned one.
 */
package com.solranex.ridereservation.ui.reservation.headers

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solranex.ridereservation.BR
import androidx.recyclerview.widget.RecyclerView
import com.solranex.core.binding.BaseBindingItem

class HeaderItemDecoration(recyclerView: RecyclerView, private val mListener: StickyHeaderAdapter) : RecyclerView.ItemDecoration() {

    /**
     * Zero whenever no header is pinned, so in that case almost no touch is intercepted.
     */
    private var headerHeight = 0

    private var currentHeader: BaseBindingItem? = null

    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
                // Do nothing
            }

            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Touches on the sticky header area are intercepted
                return motionEvent.y <= headerHeight
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Do nothing
            }
        })
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // getChildAt returns null when the list has no children, and then nothing is drawn.
        val topChild: View = parent.getChildAt(0) ?: return

        val topChildPosition: Int = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // The first visible row has no header, so the previously pinned item is unstuck and the
        // touch area is cleared.
        if (!mListener.hasHeader(topChildPosition)) {
            (currentHeader as? StickyNotifier)?.setStuck(false)
            currentHeader = null
            headerHeight = 0
            return
        }

        // A fresh view is inflated and bound on every frame rather than cached.
        val headerView: View = createHeaderView(topChildPosition, parent)

        measureAndLayoutHeader(parent, headerView)

        // Relies on headerHeight, which measureAndLayoutHeader has just set, so this call must
        // stay after it.
        val childInContact: View? = findHeaderView(parent, headerView.bottom, topChildPosition)
        if (childInContact != null) {
            val nextChildPosition = parent.getChildAdapterPosition(childInContact)
            // If no child spans the header's bottom edge, nothing is drawn this frame.
            if (nextChildPosition >= 0 && mListener.isSticky(nextChildPosition)) {
                drawPushedHeader(canvas, headerView, childInContact)
                return
            }
            drawHeader(canvas, headerView)
        }
    }

    private fun findHeaderView(parent: RecyclerView, y: Int, topChildPosition: Int): View? {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            // A sticky child below the top has its bottom stretched by the header height minus its
            // own height. For example, with a header of 120, a sticky child 80 tall at top 300
            // gets a bottom of 420 instead of 380, so the push starts earlier.
            val heightTolerance: Int =
                if (topChildPosition != i && mListener.isSticky(parent.getChildAdapterPosition(child))) headerHeight - child.height else 0
            var childBottom: Int = child.bottom
            if (child.top > 0) {
                childBottom += heightTolerance
            }
            // Returns the first child whose top is at or above y and whose adjusted bottom lies
            // below it.
            if (childBottom > y && child.top <= y) {
                return child
            }
        }
        return null
    }

    private fun createHeaderView(adapterPosition: Int, parent: RecyclerView): View {
        val headerPosition: Int = mListener.getHeaderPositionFor(adapterPosition)

        val itemHeader: BaseBindingItem = mListener.getItem(headerPosition)
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemHeader.getLayoutId(), parent, false)

        // Stuck flags change only when the bound header item differs from the previous one, so a
        // header that stays pinned is not notified on every frame.
        if (itemHeader != currentHeader) {
            (itemHeader as? StickyNotifier)?.setStuck(true)
            (currentHeader as? StickyNotifier)?.setStuck(false)
            currentHeader = itemHeader
        }

        binding.setVariable(BR.viewModel, itemHeader)
        binding.executePendingBindings()
        return binding.root
    }

    private fun measureAndLayoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is fixed to the list width and height is unbounded, so the header gets its natural
        // height, which becomes headerHeight.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        )
        val headerWidth: Int = header.measuredWidth
        headerHeight = header.measuredHeight
        header.layout(0, 0, headerWidth, headerHeight)
    }

    private fun drawHeader(canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    private fun drawPushedHeader(canvas: Canvas, headerView: View, childInContact: View) {
        canvas.save()
        // Shifts the header up so that its bottom meets the next sticky row. For example, a row
        // top of 90 and a header height of 120 give a translation of -30.
        canvas.translate(0f, childInContact.top.toFloat() - headerView.height)
        headerView.draw(canvas)
        canvas.restore()
    }

    /**
     * Header items implementing this get true when they become the pinned header, and false when
     * they are replaced or when the first row has no header.
     */
    interface StickyNotifier {
        fun setStuck(stuck: Boolean)
    }

    /**
     * Every position passed to these methods is an adapter position.
     */
    interface StickyHeaderAdapter {
        fun isSticky(position: Int): Boolean

        fun getHeaderPositionFor(itemPosition: Int): Int

        fun hasHeader(position: Int): Boolean

        fun getItem(position: Int): BaseBindingItem
    }
}
