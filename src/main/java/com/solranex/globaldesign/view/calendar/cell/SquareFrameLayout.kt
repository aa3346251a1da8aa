/*
 * A frame layout kept square by measuring its height with the width spec. It draws a diagonal
 * strike from the bottom-left to the top-right corner when showStrikeThrough is set, as the
 * showStrikeThrough binding adapter does. The strike uses the fixed strike_through colour rather
 * than a styled attribute.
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

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val strikeColor = ContextCompat.getColor(context, R.color.strike_through)
    private val strikePaint = Paint()

    var showStrikeThrough = false

    private var styleAttributes: TypedArray? = null

    init {
        strikePaint.color = strikeColor
        strikePaint.strokeWidth = 3f
        // The array is recycled at once; onDraw only checks that the reference is non-null and
        // reads nothing from it.
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout)
        styleAttributes?.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        styleAttributes?.apply {
            // Drawn after super.onDraw, so the line lies over anything the base view draws in
            // onDraw.
            if (showStrikeThrough) {
                canvas.drawLine(
                    0f,
                    height.toFloat(),
                    width.toFloat(),
                    0f,
                    strikePaint
                )
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
