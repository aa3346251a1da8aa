/*
 * Draws the cell that starts a selected range as one filled shape: a rectangle over the right half
 * and a half disc over the left half, with no outlines or strike. Its colour comes from cellColor,
 * with cell_fill as the fallback. The colour is read once, so the attribute array is recycled in
 * initAttributeSet.
 */
package com.solranex.globaldesign.view.calendar.cell

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.R

@SuppressLint("Recycle")
class InRangeStartCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var styleAttributes: TypedArray? = null
    private var fillPaint: Paint = Paint()
    private var arcBounds = RectF()
    private var path = Path()

    init {
        initAttributeSet(context, attrs)
        // A view group skips onDraw by default, and the layouts give the cell no background.
        setWillNotDraw(false)
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        // Replaced in onDraw, with bounds computed from the view size, before use.
        arcBounds = RectF(50f, 2.5f, 100f, 75f)
        fillPaint.isAntiAlias = true

        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.InRangeStartCellView)

        fillPaint.style = Paint.Style.FILL

        styleAttributes?.apply {
            fillPaint.color = getColor(
                R.styleable.InRangeStartCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_fill)
            )
                .toInt()
        }
        styleAttributes?.recycle()
        fillPaint.strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val radius = if (width > height) height / 2 else width / 2
        val center_x = width / 2
        val center_y = height / 2
        // draw background
        fillPaint.strokeWidth = 3f
        fillPaint.style = Paint.Style.FILL
        path.reset()
        fillPaint.style = Paint.Style.FILL
        // First contour: the top, right and bottom sides of the right half; the fill closes it
        // along the centre line.
        path.moveTo(center_x, 0f)
        path.lineTo(center_x, 0f)
        path.lineTo(width, 0f)
        path.lineTo(width, height)
        path.lineTo(center_x, height)
        path.moveTo(center_x, center_y)
        // Bounds of the full inscribed circle; in a 100 px cell they are (0, 0, 100, 100) with
        // radius 50.
        arcBounds[center_x - radius, center_y - radius, center_x + radius] = center_y + radius
        // From 90 degrees (bottom), sweeping 180 clockwise through 180 (left) to 270 (top), gives
        // the left half circle. The fill turns it into a half disc that meets the rectangle at the
        // centre line.
        path.addArc(arcBounds, 90f, 180f)
        path.moveTo(center_x, center_y)
        path.close()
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
