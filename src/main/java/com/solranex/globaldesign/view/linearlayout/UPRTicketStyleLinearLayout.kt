/*
 * Draws a solid-coloured ticket shape behind a LinearLayout's children. The shape is a rectangle
 * with a circle bulging from its lower edge. Its colour comes from a colour resource id, read from
 * XML at construction or set later through setTicketStyleColor.
 */
package com.solranex.globaldesign.view.linearlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.Styleable

class UPRTicketStyleLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val paint = Paint()
    private val rect = RectF()

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?){
        // LinearLayout may skip onDraw when it has no background, so without this the shape would
        // never be drawn.
        setWillNotDraw(false)

        context.obtainStyledAttributes(attrs, Styleable.UPRTicketStyleLinearLayout).also {
            setTicketStyleColor(it.getResourceId(Styleable.UPRTicketStyleLinearLayout_ticketStyleColor, android.R.color.transparent))
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // cR is 0.2 × width: for width 200 and height 100, cR = 40 and cY = 20, the rect ends at y
        // 80, and the circle centred at y 60 reaches y 100, the bottom edge.
        val cR = (width/2) - 0.3f * width
        val cY = cR/2
        rect.set(0f,0f,width, height - cY)
        canvas.drawRect(rect, paint)
        canvas.drawCircle(width/2, rect.bottom - cY, cR, paint)
        canvas.clipRect(rect)
        setPadding(0,0,0,cY.toInt())
    }

    @Keep
    fun setTicketStyleColor(@ColorRes id: Int?){
        // A null or 0 id leaves the current colour unchanged.
        if(id != null && id != 0){
            paint.color = ContextCompat.getColor(context, id)
            postInvalidate()
        }
    }
}
