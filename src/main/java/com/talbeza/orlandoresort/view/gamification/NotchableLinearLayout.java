/*
 * A LinearLayout whose background, children and border are clipped to a rectangle that can have
 * its bottom-right corner cut off diagonally. On each draw the nested drawable rebuilds its
 * outline path from the canvas clip bounds, the canvas is clipped to a copy of that path, the
 * layout draws normally, and then the outline is filled and stroked on top. Border colour,
 * thickness and notching come from XML attributes or the setters, and each setter requests a
 * redraw.
 */
package com.talbeza.orlandoresort.view.gamification;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;

import timber.log.Timber;

public final class NotchableLinearLayout extends ForegroundLinearLayout {

    /**
     * Holds the shape settings and the outline path, which draw() rebuilds every frame.
     */
    NotchedDrawable notchedDrawable;

    public NotchableLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public NotchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NotchableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotchableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // ViewGroups skip their own draw() by default; this makes the clipping and border in
        // draw() run.
        setWillNotDraw(false);
        notchedDrawable = new NotchedDrawable();
        // Only views built in code keep green, since any XML attrs replace it with the attribute
        // or black.
        notchedDrawable.setBorderColor(Color.GREEN);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NotchableLinearLayout, 0, 0);
            try {
                notchedDrawable.setBorderColor(a.getColor(R.styleable.NotchableLinearLayout_notchBorderColor, Color.BLACK));
                // The XML value is already in pixels (default 2 px), unlike setBorderThickness,
                // which takes dp.
                notchedDrawable.setBorderThickness(a.getDimensionPixelSize(R.styleable.NotchableLinearLayout_notchBorderThickness, 2));
                notchedDrawable.setNotched(a.getBoolean(R.styleable.NotchableLinearLayout_notchNotched, false));
            } finally {
                // Recycling in finally returns the TypedArray to the pool even if reading an
                // attribute throws.
                a.recycle();
            }
        } else {
            Timber.d("attrs are null");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The outline follows the canvas clip rectangle, so a size change is picked up on the next
        // draw.
        notchedDrawable.onBoundsChange(canvas.getClipBounds());
        // Clipping before super.draw cuts the background and children to the notched shape.
        canvas.clipPath(notchedDrawable.getClippingPath());
        super.draw(canvas);

        // The border is drawn last so it sits over the children, and it is still subject to the
        // clip above.
        notchedDrawable.draw(canvas);
    }

    public void setBorderColor(int color) {
        notchedDrawable.setBorderColor(color);
        // postInvalidate lets these setters be called off the UI thread; the new value shows on
        // the next draw.
        postInvalidate();
    }

    public void setBorderThickness(int thickness) {
        // Converts dp to pixels; XML thickness skips this step.
        notchedDrawable.setBorderThickness((int) UiUtils.dpToPx(thickness, getContext()));
        postInvalidate();
    }

    public void setNotched(boolean notched) {
        notchedDrawable.setNotched(notched);
        postInvalidate();
    }

    /**
     * Draws a filled and stroked outline whose path is set by onBoundsChange; it must run before
     * draw or getClippingPath.
     */
    static final class NotchedDrawable extends Drawable {
        /**
         * Raw pixels, not scaled for screen density.
         */
        private final int NOTCH_INSET = 35;
        private final Paint paint;
        private final Path path;
        private int strokeColor;
        private int fillColor;
        private int strokeThickness;
        private boolean notched;

        NotchedDrawable() {
            path = new Path();
            paint = new Paint();
            strokeColor = Color.BLACK;
            // Transparent by default, so the fill pass draws nothing unless setFillColor is
            // called.
            fillColor = Color.TRANSPARENT;
            strokeThickness = 2;
            notched = false;
            // Overwritten by drawFill and drawStroke on every draw.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        private void drawFill(Canvas canvas) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);

            canvas.drawPath(path, paint);
        }

        private void drawStroke(Canvas canvas) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeThickness);

            canvas.drawPath(path, paint);
        }

        /**
         * For bounds (0,0,100,80) with notched set, the path runs (0,0), (100,0), (100,45),
         * (65,80), (0,80) and back to (0,0), cutting a 35 px diagonal off the bottom-right corner.
         */
        private void updateNotchPath(Rect bounds) {
            path.reset();
            path.moveTo(bounds.left, bounds.top);
            if (notched) {
                path.lineTo(bounds.right, bounds.top);
                path.lineTo(bounds.right, bounds.bottom - NOTCH_INSET);
                path.lineTo(bounds.right - NOTCH_INSET, bounds.bottom);
            } else {
                path.lineTo(bounds.right, bounds.top);
                path.lineTo(bounds.right, bounds.bottom);
            }
            path.lineTo(bounds.left, bounds.bottom);
            path.lineTo(bounds.left, bounds.top);
        }

        @Override
        public void draw(Canvas canvas) {
            // Fill comes first so the stroke is painted over it.
            drawFill(canvas);
            drawStroke(canvas);
        }

        Path getClippingPath() {
            // A copy, so the clip taken from it is unaffected when the next update resets the
            // path.
            return new Path(path);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the fill is transparent by default and the shape
            // isn't rectangular.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            updateNotchPath(bounds);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        void setBorderColor(int borderColor) {
            this.strokeColor = borderColor;
        }

        void setBorderThickness(int borderThickness) {
            this.strokeThickness = borderThickness;
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public void setNotched(boolean notched) {
            this.notched = notched;
        }
    }
}
