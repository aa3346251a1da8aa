/*
 * Draws a filled circle, centred in a cell kept square, in the cellColor attribute or cell_fill
 * when that attribute is absent; the frame's children are drawn over it.
 */
package com.solranex.globaldesign.view.calendar.cell

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.R

class CircularCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var styleAttributes: TypedArray? = null
    private var fillPaint: Paint

    init {
        fillPaint = Paint()
        initAttributeSet(context, attrs)
        // A view group skips onDraw by default, and the layouts give the cell no background.
        setWillNotDraw(false)
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        fillPaint.isAntiAlias = true
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircularCellView)

        fillPaint.style = Paint.Style.FILL
        styleAttributes?.apply {
            fillPaint.color = getColor(
                R.styleable.CircularCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_fill)
            ).toInt()
        }
        // The colour is already copied into the paint, so the attribute array is no longer needed.
        styleAttributes?.recycle()
        fillPaint.strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // The radius is half the shorter side, so the circle fits both ways: in a 100 by 80 cell
        // it is 40, centred at (50, 40).
        val radius = if (width > height) height / 2 else width / 2
        canvas.drawCircle(width / 2, height / 2, radius, fillPaint)
        super.onDraw(canvas)
    }

    /**
     * The height is measured with the width spec, so it follows the width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
