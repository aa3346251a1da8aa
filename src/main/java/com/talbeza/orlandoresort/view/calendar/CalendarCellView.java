package com.talbeza.orlandoresort.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A calendar day cell, used on its own as a legend's color swatch; a struck-through cell has a
 * line drawn across it, as the calendar strikes through its blocked days.
 */
public class CalendarCellView extends com.squareup.timessquare.CalendarCellView {

    private final Paint strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean strikeThrough;

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikePaint.setColor(Color.BLACK);
        strikePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void enableStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (strikeThrough) {
            canvas.drawLine(0, getHeight(), getWidth(), 0, strikePaint);
        }
    }
}
