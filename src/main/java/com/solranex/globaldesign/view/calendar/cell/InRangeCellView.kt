/*
 * Draws a day cell that lies inside a selected range: two horizontal lines along its top and
 * bottom edges. When showStrikeThrough is set by the binding adapter, a diagonal strike runs from
 * the bottom-left to the top-right corner. The styled attribute array is kept for the view's
 * lifetime instead of being recycled, because onDraw reads the strike colour from it on every
 * draw.
 */
package com.solranex.globaldesign.view.calendar.cell

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.R

@SuppressLint("Recycle")
class InRangeCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var styleAttributes: TypedArray? = null
    private var fillPaint: Paint = Paint()
    private var strikePaint = Paint()
    private var path = Path()
    var showStrikeThrough = false

    init {
        initAttributeSet(context, attrs)
        // A view group skips onDraw by default, and the layouts give the cell no background.
        setWillNotDraw(false)
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        fillPaint.isAntiAlias = true
        strikePaint.isAntiAlias = true
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.InRangeCellView)

        fillPaint.style = Paint.Style.FILL
        styleAttributes?.apply {
            fillPaint.color = getColor(
                R.styleable.InRangeCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_fill)
            )
                .toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        fillPaint.strokeWidth = 5f
        // initAttributeSet set this paint to FILL; it is switched to STROKE here because the path
        // holds only lines, which a fill would not show.
        fillPaint.style = Paint.Style.STROKE
        path.reset()
        // Two open lines, the top edge and then the bottom edge, each drawn from right to left;
        // the final moveTo and close add no visible segment.
        path.moveTo(width, 0f)
        path.lineTo(width, 0f)
        path.lineTo(0f, 0f)
        path.moveTo(width, height)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.moveTo(width / 2, height / 2)
        path.close()

        // The strike takes cellColor when that attribute is set and falls back to strike_through
        // only otherwise. It is drawn before the edges, so the edge lines lie on top of it.
        styleAttributes?.apply {
            if (showStrikeThrough) {
                strikePaint.strokeWidth = 5f
                strikePaint.style = Paint.Style.STROKE
                strikePaint.color = getColor(
                    R.styleable.InRangeCellView_cellColor,
                    ContextCompat.getColor(context, R.color.strike_through)
                ).toInt()
                canvas.drawLine(0f, height, width, 0f, strikePaint)
            }
        }

        canvas.drawPath(path, fillPaint)
        super.onDraw(canvas)
    }

    /**
     * Measuring the height with the width spec keeps the cell square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
