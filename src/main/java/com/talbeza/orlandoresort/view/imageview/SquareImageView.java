/*
 * Measures as an AppCompatImageView, then forces the height to equal the measured width, so the
 * view is square and sized by its width spec.
 */
package com.talbeza.orlandoresort.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec is ignored: a 240px-wide view becomes 240x240 whatever height its parent
        // offered.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}
