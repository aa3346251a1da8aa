/*
 * Draws a speech-bubble background for a ConstraintLayout: a rounded body with a triangular tail
 * centered on its bottom edge. Corner radius and tail size are read once from XML attributes in
 * the constructor. On every onDraw the inner BorderDrawable rebuilds its paths from the current
 * width and height. The canvas is then clipped to the bubble path, and the drawable paints a white
 * fill plus a faint gray stroke along the bottom edge and the tail.
 */
package com.solranex.mapkit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talbeza.hollywoodresort.R

/**
 * A custom layout that creates a bubble-like balloon with a tail at the bottom, containing an
 * info window.
 */
class InfoWindowBorder : ConstraintLayout {

    /**
     * The parent constructor.
     *
     * @param context The Android [Context]
     * @param attrs Attributes from the XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        // ViewGroups skip onDraw by default, and without this call the bubble would never be
        // painted.
        setWillNotDraw(false)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoWindowBorder)
        cornerRadius = attributes.getDimension(R.styleable.InfoWindowBorder_cornerRadius, 0f)

        val viewTailWidth = attributes.getDimension(R.styleable.InfoWindowBorder_tailWidth, 0f)
        val viewTailHeight = attributes.getDimension(R.styleable.InfoWindowBorder_tailHeight, 0f)

        // If either dimension is zero or negative, both are zeroed so the body spans the full
        // height; for example, width 20 and height 0 gives no tail.
        if (viewTailWidth <= 0 || viewTailHeight <= 0) {
            // No tail.
            tailWidth = 0F
            tailHeight = 0F
        } else {
            tailWidth = viewTailWidth
            tailHeight = viewTailHeight
        }

        attributes.recycle()

        // The secondary constructor body runs after the property initializers, so defaultColor is
        // already set here.
        borderDrawable = BorderDrawable(defaultColor)
    }

    private val defaultColor = Color.WHITE
    private val cornerRadius: Float
    private val tailWidth: Float
    private val tailHeight: Float
    private val borderDrawable: BorderDrawable

    override fun onDraw(canvas: Canvas) {
        borderDrawable.updatePath(
            width,
            height,
        )

        // Clipping comes before any painting, so everything drawn later on this canvas stays
        // inside the rounded corners and the tail.
        canvas.clipPath(borderDrawable.bubblePath)

        super.onDraw(canvas)

        // The fill is painted after super.onDraw, and children are drawn later in dispatchDraw, so
        // they appear above it.
        borderDrawable.draw(canvas)
    }

    /**
     * Draws the filled bubble and the border outline along its bottom edge and tail.
     */
    private inner class BorderDrawable(
        private val fillColor: Int,
    ) : Drawable() {

        /**
         * This rectangle is reused on each draw to hold the body area above the tail.
         */
        private val bounds = RectF()

        /**
         * A path representing the bubble's filled area.
         */
        val bubblePath = Path()

        /**
         * A path representing the bubble's line border outline.
         */
        private val borderPath = Path()

        private val fillPaint = Paint().apply {
            this.style = Paint.Style.FILL
            this.color = fillColor
            this.isAntiAlias = true
            this.isDither = true
        }
        private val strokePaint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = Color.GRAY
            // Alpha is set after color because setting the color also resets alpha; this keeps the
            // stroke at 64 of 255.
            this.alpha = 64
            // The stroke is centered on the path and the canvas is clipped to the bubble, so
            // roughly the inner half stays visible.
            this.strokeWidth = 8f
            this.isAntiAlias = true
            this.isDither = true
        }

        private fun drawFill(canvas: Canvas) {
            canvas.drawPath(bubblePath, fillPaint)
        }

        private fun drawStroke(canvas: Canvas) {
            canvas.drawPath(borderPath, strokePaint)
        }

        fun updatePath(
            widthPx: Int,
            heightPx: Int,
        ) {
            val heightF = heightPx.toFloat()
            // With height 200 and tailHeight 30, the body ends at 170 and the tail tip sits at
            // 200.
            val tailTopF = heightF - tailHeight

            bounds.top = 0f
            bounds.left = 0f
            bounds.right = widthPx.toFloat()
            bounds.bottom = tailTopF

            // Rounded rect of the bubble body, above the tail.
            bubblePath.reset()
            bubblePath.addRoundRect(
                bounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW,
            )

            // With width 300 and tailWidth 40, the tail base runs from x 130 to x 170 at the body
            // bottom, and the tip is at (150, tailTopF + tailHeight).
            val halfTail = tailWidth / 2f
            val horizontalCenterF = widthPx.toFloat() / 2f

            val tailLeftPointF = PointF(horizontalCenterF - halfTail, tailTopF)
            val tailAnchorPointF = PointF(horizontalCenterF, heightF)
            val tailRightPointF = PointF(horizontalCenterF + halfTail, tailTopF)

            // Draw the tail.
            bubblePath.moveTo(tailLeftPointF.x, tailLeftPointF.y)
            // The triangle stays an open contour, and filling closes it implicitly.
            bubblePath.lineTo(tailAnchorPointF.x, tailAnchorPointF.y)
            bubblePath.lineTo(tailRightPointF.x, tailRightPointF.y)

            // The border is an open polyline that stops at both side edges of the tail top, so the
            // top and sides of the body get no stroke.
            borderPath.reset()
            // The border only follows the bottom edge of the bubble, going down and around the tail.
            val borderLeftPointF = PointF(0f, tailTopF)
            val borderRightPointF = PointF(widthPx.toFloat(), tailTopF)

            borderPath.moveTo(borderLeftPointF.x, borderLeftPointF.y)
            borderPath.lineTo(tailLeftPointF.x, tailLeftPointF.y)
            borderPath.lineTo(tailAnchorPointF.x, tailAnchorPointF.y)
            borderPath.lineTo(tailRightPointF.x, tailRightPointF.y)
            borderPath.lineTo(borderRightPointF.x, borderRightPointF.y)
        }

        override fun draw(canvas: Canvas) {
            drawFill(canvas)
            drawStroke(canvas)
        }

        /**
         * Alpha and the color filter change only the fill; the border stroke keeps its own paint.
         */
        override fun setAlpha(alpha: Int) {
            fillPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fillPaint.setColorFilter(colorFilter)
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }
}
