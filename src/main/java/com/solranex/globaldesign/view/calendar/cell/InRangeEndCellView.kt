/*
 * Draws the cell that ends a selected range. The left half is a filled rectangle and the right
 * half a filled half circle, outlined by lines along the top and bottom of the left half and by an
 * arc around the right half. An optional strike runs from the bottom-left corner through the
 * centre towards the upper right. All geometry is derived from the current width and height inside
 * onDraw. The attribute array is kept unrecycled because every draw reads its colours from it.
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
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("Recycle")
class InRangeEndCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var styleAttributes: TypedArray? = null
    private var fillPaint: Paint = Paint()
    private var endFillPaint = Paint()
    private var arcBounds = RectF()
    private var path = Path()
    private var outlinePath = Path()
    private var arcPath = Path()
    private var arcStrokePaint = Paint()
    private var strikePaint = Paint()
    var showStrikeThrough = false

    init {
        initAttributeSet(context, attrs)
        // A view group skips onDraw by default, and the layouts give the cell no background.
        setWillNotDraw(false)
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        // These bounds are replaced in onDraw, with ones computed from the view size, before they
        // are used.
        arcBounds = RectF(50f, 2.5f, 100f, 75f)
        fillPaint.isAntiAlias = true
        arcStrokePaint.isAntiAlias = true
        endFillPaint.isAntiAlias = true
        strikePaint.isAntiAlias = true
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.InRangeEndCellView)
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val radius = if (width > height) height / 2 else width / 2
        val center_x = width / 2
        val center_y = height / 2
        // top and bottom edges of the left half
        fillPaint.style = Paint.Style.STROKE
        fillPaint.strokeWidth = 5f

        path.reset()

        styleAttributes?.apply {
            fillPaint.color = getColor(
                R.styleable.InRangeEndCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_fill)
            ).toInt()
        }

        // Top and bottom edges of the left half only, from x 0 to the centre; the arc covers the
        // right side.
        path.moveTo(center_x, 0f)
        path.lineTo(center_x, 0f)
        path.lineTo(0f, 0f)
        path.moveTo(0f, height)
        path.lineTo(center_x, height)
        path.moveTo(center_x, center_y)

        // right half circle outline
        arcStrokePaint.style = Paint.Style.STROKE
        arcStrokePaint.strokeWidth = 2.5f
        arcPath.reset()

        styleAttributes?.apply {
            arcStrokePaint.color = getColor(
                R.styleable.InRangeEndCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_fill)
            ).toInt()
        }

        arcPath.reset()
        arcPath.moveTo(center_x, center_y)
        // The arc's bounding square is inset by half the stroke width so the 2.5 px stroke stays
        // inside the cell: in a 100 px cell the radius 50 becomes 48.75, and the bounds run from
        // 1.25 to 98.75.
        arcBounds[center_x - (radius - arcStrokePaint.strokeWidth / 2), center_y - (radius - arcStrokePaint.strokeWidth / 2), center_x + (radius - arcStrokePaint.strokeWidth / 2)] =
            center_y + (radius - arcStrokePaint.strokeWidth / 2)
        // Starting at 270 degrees (top) and sweeping 180 clockwise through 0 (right) to 90
        // (bottom) gives the right half of the circle. addArc starts its own contour, so the
        // earlier moveTo to the centre adds no segment.
        arcPath.addArc(arcBounds, 270f, 180f)

        path.moveTo(center_x, center_y)
        path.close()

        // fill the left half and the right half circle
        endFillPaint.style = Paint.Style.FILL
        endFillPaint.strokeWidth = 3f

        styleAttributes?.apply {
            endFillPaint.color = getColor(
                R.styleable.InRangeEndCellView_cellColor,
                ContextCompat.getColor(context, R.color.cell_background)
            ).toInt()
        }

        // Top, left and bottom sides of the left half; when filled, the open end closes along the
        // centre line, which gives the left half rectangle.
        outlinePath.moveTo(center_x, 0f)
        outlinePath.lineTo(center_x, 0f)
        outlinePath.lineTo(0f, 0f)
        outlinePath.lineTo(0f, height)
        outlinePath.lineTo(center_x, height)
        outlinePath.moveTo(center_x, center_y)
        outlinePath.close()

        // Filling turns the arc into a half disc and the outline into a rectangle, while the
        // line-only contours of path cover no area. The fill colour is cellColor, or
        // cell_background when that attribute is absent.
        canvas.drawPath(path, endFillPaint)
        canvas.drawPath(outlinePath, endFillPaint)
        canvas.drawPath(arcPath, endFillPaint)

        styleAttributes?.apply {
            if (showStrikeThrough) {
                strikePaint.strokeWidth = 5f
                // 315 degrees in radians
                val angle = 5.497787f.toDouble()
                // The strike end lies on a circle of radius center_x at 315 degrees, up and to the
                // right: in a 100 px cell, cos and sin are about 0.707 and -0.707, which gives
                // (85.36, 14.64). With the next line, from the bottom-left corner to the centre,
                // this forms one diagonal.
                val startX = (cos(angle) * center_x + center_x).toFloat()
                val startY = (center_y + center_x * sin(angle)).toFloat()
                strikePaint.color = getColor(
                    R.styleable.InRangeEndCellView_cellColor,
                    ContextCompat.getColor(context, R.color.strike_through)
                ).toInt()
                canvas.drawLine(center_x, center_y, startX, startY, strikePaint)
                canvas.drawLine(0f, height, center_x, center_y, strikePaint)
            }
        }

        // The outlines are drawn last so they sit over the fills and the strike.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(arcPath, arcStrokePaint)

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
