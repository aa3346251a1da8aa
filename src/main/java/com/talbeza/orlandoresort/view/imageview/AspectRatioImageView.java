/*
 * Measures like a plain ImageView and then, only when enabled through a layout attribute, replaces
 * one measured side with the other side multiplied by a configured ratio. The constructor reads
 * the ratio, the on/off switch and which side is dominant once from XML attributes. onMeasure uses
 * those three fields on every pass.
 */
package com.talbeza.orlandoresort.view.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talbeza.hollywoodresort.R;

/**
 * An {@code ImageView} that allows the developer to lock the aspect ratio when setting either width or height as a
 * layout parameter which will automatically scale the other dimension using the configured aspect ratio.
 */
@SuppressLint("AppCompatCustomView")
public class AspectRatioImageView extends ImageView {
    /**
     * Values accepted for the dominant-measurement attribute; onMeasure switches on them to decide
     * which measured side is kept and which is derived.
     */
    public static final int MEASUREMENT_WIDTH = 0;
    public static final int MEASUREMENT_HEIGHT = 1;

    /**
     * With no attributes set the ratio is 1, scaling is off and width is dominant, so the view
     * measures exactly like an ImageView.
     */
    private static final float DEFAULT_ASPECT_RATIO = 1.0f;
    private static final boolean DEFAULT_ASPECT_RATIO_ENABLED = false;
    private static final int DEFAULT_DOMINANT_MEASUREMENT = MEASUREMENT_WIDTH;

    /**
     * Multiplier applied to the dominant side: with width dominant, 300px and 0.5 give a height of
     * 150px.
     */
    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The one-argument constructor passes null attrs here, so each getter below falls back to
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        aspectRatio = typedArray.getFloat(R.styleable.AspectRatioImageView_ariAspectRatio, DEFAULT_ASPECT_RATIO);
        aspectRatioEnabled = typedArray.getBoolean(R.styleable.AspectRatioImageView_ariAspectRatioEnabled, DEFAULT_ASPECT_RATIO_ENABLED);
        dominantMeasurement = typedArray.getInt(R.styleable.AspectRatioImageView_ariDominantMeasurement, DEFAULT_DOMINANT_MEASUREMENT);
        // All three values are read before recycling, since the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call fills getMeasuredWidth/getMeasuredHeight from the specs, which the switch
        // below reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // Set the height/width first

        if (!aspectRatioEnabled) {
            return;
        }

        int width = 0;
        int height = 0;

        switch (dominantMeasurement) {
            case MEASUREMENT_WIDTH:
                width = getMeasuredWidth();
                // The cast truncates: a width of 301 with ratio 0.5 gives 150.5, stored as 150;
                // the height spec is ignored.
                height = (int) (width * aspectRatio);
                break;
            case MEASUREMENT_HEIGHT:
                height = getMeasuredHeight();
                // Here the ratio means width over height: a height of 200 with ratio 1.5 gives a
                // width of 300.
                width = (int) (height * aspectRatio);
                break;
            default:
                // Any attribute value other than 0 or 1 makes measurement fail with this
                // exception.
                throw new IllegalStateException("Missing app:dominantMeasurement attribute on the ImageView");
        }

        setMeasuredDimension(width, height);
    }
}
