package com.solranex.mapkit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talbeza.hollywoodresort.R

/**
 * A custom [ConstraintLayout] that forces a rounded rectangle shape around the content with
 * a customizable corner radius.
 *
 * @constructor Creates a ForceRoundedConstraintLayout with the specified attributes.
 * @param context The application context used to access resources.
 * @param attrs The attribute set containing information about the layout settings.
 * @param defStyle The default style to apply to the layout.
 */
class ForceRoundedConstraintLayout : ConstraintLayout {
    /**
     * The corner radius applied to the rounded rectangle shape.
     */
    private val cornerRadius: Float

    /**
     * The paint used to outline the border of the layout.
     *
     * @see onDraw
     */
    private val strokePaint = Paint()

    /**
     * A path representing the clip region within which all child views are drawn.
     *
     * @see dispatchDraw
     */
    private val clipPath = Path()

    /**
     * A re-usable rectangle that stores the bounding box for the area in which to clip the content.
     */
    private val clipBounds = RectF()

    /**
     * A re-usable rectangle that stores the bounding box for the area where the border should be
     * drawn.
     */
    private val borderBounds = RectF()

    /**
     * A path representing the border outline.
     */
    private val borderPath = Path()

    /**
     * Constructs a new instance of [ForceRoundedConstraintLayout] with the given [Context] and
     * attribute set.
     * @param context The context to inflate the layout with.
     * @param attrs The attributes set in the XML file.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        // ViewGroups skip onDraw by default; clearing this flag makes onDraw, and with it
        // drawBorder, run.
        setWillNotDraw(false)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ForceRoundedConstraintLayout)

        // Without the attribute the radius is 0, so corners are square and the clip equals the
        // view bounds.
        cornerRadius = a.getDimension(R.styleable.ForceRoundedConstraintLayout_cornerRadius, 0F)

        // The TypedArray has to be recycled once its values are read; cornerRadius is already
        // copied out.
        a.recycle()
    }

    /**
     * Draws the border around the layout.
     *
     * @param canvas The canvas used for drawing.
     */
    private fun drawBorder(canvas: Canvas) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.TRANSPARENT

        val borderRect = borderBounds
        borderRect.top = 0F
        borderRect.left = 0F
        borderRect.right = width.toFloat()
        // Bounds are refreshed on every draw from the current size, so a resize is picked up
        // without extra hooks.
        borderBounds.bottom = height.toFloat()

        borderPath.reset()
        borderPath.addRect(borderBounds, Path.Direction.CW)

        // Uses the same radius as the clip in dispatchDraw, so the outline follows the clipped
        // shape.
        canvas.drawRoundRect(borderBounds, cornerRadius, cornerRadius, strokePaint)
    }

    /**
     * Set up the clip path with a rounded rectangle that encompasses the entire view.
     * Any rendering done using the canvas will be clipped to this path.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The path is reused across frames; without the reset, each draw would append another
        // rectangle to it.
        clipPath.reset()

        val rect = clipBounds
        rect.top = 0F
        rect.left = 0F
        rect.right = width.toFloat()
        clipBounds.bottom = height.toFloat()

        clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW)

        // The clip is set before super.dispatchDraw, so the children it draws are confined to the
        // rounded rectangle.
        canvas.clipPath(clipPath)

        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        drawBorder(canvas)

        super.onDraw(canvas)
    }
}
