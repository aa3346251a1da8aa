/*
 * Draws a LinearLayout as a banner: a gradient-filled rectangle whose bottom edge has a small
 * downward-pointing triangular tab near the left, edged with a faint grey stroke. init() reads two
 * gradient colours and the tab's height and base width from XML and stores them on a nested
 * Drawable. On each onDraw the drawable rebuilds its paths from the canvas clip size. The view
 * then clips the canvas to the banner outline, lets LinearLayout draw, and paints the gradient and
 * the border inside that clip. setColor1 and setColor2 change the colours later and schedule a
 * redraw.
 */
package com.talbeza.orlandoresort.view.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.talbeza.hollywoodresort.R;

public final class BannerLinearLayout extends LinearLayout {

    /**
     * Holds the colours, the tab size and the paths rebuilt on each draw; init() creates it before
     * any onDraw can use it.
     */
    BannerDrawable bannerDrawable;



    public BannerLinearLayout(Context context) {
        this(context, null);
    }

    public BannerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public BannerLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * Both full constructors call this, and the shorter ones chain to the three-argument one, so
     * every construction path runs it exactly once.
     */
    private void init(Context context, AttributeSet attrs)  {
        // A ViewGroup with no background skips onDraw by default; clearing this flag makes sure
        // the banner is painted.
        setWillNotDraw(false);
        bannerDrawable = new BannerDrawable(context);

        if(attrs != null) {

            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.GradientColors);

            final TypedArray styledSize = getContext().obtainStyledAttributes(attrs,
                    R.styleable.BannerSize);

            try {
                // Colour 2 falls back to colour 1, so supplying only gradientColor1 gives a flat
                // fill; with no colour attributes at all the fill is cyan.
                bannerDrawable.setmColor1(styledAttributes.getColor(R.styleable.GradientColors_gradientColor1, Color.CYAN));
                bannerDrawable.setmColor2(styledAttributes.getColor(R.styleable.GradientColors_gradientColor2, bannerDrawable.getmColor1()));
                // A missing size attribute yields 10 pixels, because getDimension returns the raw
                // default without scaling it.
                bannerDrawable.setTriangleHeight(styledSize.getDimension(R.styleable.BannerSize_bannerTriangleHeight, 10));
                bannerDrawable.setTriangleSide(styledSize.getDimension(R.styleable.BannerSize_bannerTriangleSide, 10));
            } finally {
                styledAttributes.recycle();
                styledSize.recycle();
            }

        } else {
            // Without attributes, the colours and tab sizes keep their field defaults of 0, so the
            // outline is a plain rectangle filled with fully transparent colour 0.
            Log.d(BannerLinearLayout.class.getSimpleName(), "Attributes Unavailable");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Geometry is recomputed from the clip bounds on every draw rather than through setBounds;
        // only their width and height are used, so the shape is anchored at the canvas origin.
        bannerDrawable.onBoundsChange(canvas.getClipBounds());
        // The clip stays in force for the rest of this method, so the border stroke drawn
        // afterwards is cut at the outline and only its inner half shows.
        canvas.clipPath(bannerDrawable.getBannerPath());
        super.onDraw(canvas);
        // Banner painting comes after the LinearLayout drawing, so it lies on top of whatever
        // super.onDraw paints.
        bannerDrawable.draw(canvas);

    }



    static final class BannerDrawable extends Drawable {

        private Paint mPaint = new Paint();

        private Path mBannerPath = new Path();
        private Path mShadowPath = new Path();


        //Size params
        private float triangleHeight;
        private float triangleSide;

        //color params
        private int mColor1;
        private int mColor2;



        BannerDrawable(Context context) {
            mPaint.setAntiAlias(true);
        }

        private void drawGradient(Canvas canvas) {

            // One Paint serves both passes; resetting it first keeps the gradient shader out of
            // the stroke pass and the stroke settings out of the fill pass.
            mPaint.reset();
            mPaint.setStyle(Paint.Style.FILL);
            // The gradient runs diagonally from the canvas top-left to its bottom-right corner and
            // is clamped to the end colours.
            mPaint.setShader(new LinearGradient(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), mColor1, mColor2, Shader.TileMode.CLAMP));

            canvas.drawPath(mBannerPath, mPaint);


        }

        private void drawSemiTransparentBorder(Canvas canvas) {

            mPaint.reset();
            mPaint.setColor(Color.GRAY);
            mPaint.setAlpha(64);
            mPaint.setStyle(Paint.Style.STROKE);
            // Width 8 at alpha 64 out of 255 gives a soft grey edge along the banner's bottom and
            // tab.
            mPaint.setStrokeWidth(8);

            canvas.drawPath(mShadowPath, mPaint);
        }

        private void setmColor1(int color) {
            mColor1 = color;
        }

        private void setmColor2(int color) {
            mColor2 = color;
        }


        /**
         * The body ends triangleHeight above the bottom, and the tab spans from 10% of the width
         * to that point plus triangleSide, with its tip centred at full height. For example, width
         * 200, height 60, triangleHeight 10 and triangleSide 20 give
         * (0,50),(20,50),(30,60),(40,50),(200,50),(200,0),(0,0).
         */
        private void updateBanner(Rect bounds) {

            mBannerPath.reset();
            mShadowPath.reset();

            final float width = bounds.width();
            final float height = bounds.height();


            PointF Point_1 = new PointF(0,height-triangleHeight);
            PointF Point_1a = new PointF((float) (width*0.1),height-triangleHeight);
            PointF Point_2 = new PointF(Point_1a.x+triangleSide/2,height);
            PointF Point_3 = new PointF(Point_1a.x+triangleSide,height-triangleHeight);
            PointF Point_4 = new PointF(width, height-triangleHeight);
            PointF Point_5 = new PointF(width, 0);
            PointF Point_6 = new PointF(0, 0);

            // No moveTo comes first, so the path starts at the origin (0,0), which is also where
            // the last lineTo returns, closing the outline.
            mBannerPath.lineTo(Point_1.x,Point_1.y);
            mBannerPath.lineTo(Point_1a.x, Point_1a.y);
            mBannerPath.lineTo(Point_2.x, Point_2.y);
            mBannerPath.lineTo(Point_3.x, Point_3.y);
            mBannerPath.lineTo(Point_4.x, Point_4.y);
            mBannerPath.lineTo(Point_5.x, Point_5.y);
            mBannerPath.lineTo(Point_6.x, Point_6.y);

            // The border is an open polyline over the bottom edge and the tab only, so the top and
            // sides get no border.
            mShadowPath.moveTo(Point_1.x,Point_1.y);
            mShadowPath.lineTo(Point_1a.x,Point_1a.y);
            mShadowPath.lineTo(Point_2.x,Point_2.y);
            mShadowPath.lineTo(Point_3.x,Point_3.y);
            mShadowPath.lineTo(Point_4.x,Point_4.y);


        }

        @Override
        public void draw(Canvas canvas) {
            drawGradient(canvas);
            drawSemiTransparentBorder(canvas);

        }

        public Path getBannerPath() {
            // Returns a copy so the caller cannot alter the stored path.
            return new Path(mBannerPath);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        public int getmColor1() {
            return mColor1;
        }

        public int getmColor2() {
            return mColor2;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            updateBanner(bounds);
        }

        @Override
        public void setAlpha(final int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter cf) {
            mPaint.setColorFilter(cf);
        }

        public void setTriangleHeight(float triangleHeight) {
            this.triangleHeight = triangleHeight;
        }

        public void setTriangleSide(float triangleSide) {
            this.triangleSide = triangleSide;
        }



    }


	/**
	 * Redraws only when the colour actually changes; postInvalidate lets callers use this off the
	 * UI thread.
	 */
	public void setColor1(int color){
		if(bannerDrawable.getmColor1() != color){
            bannerDrawable.setmColor1(color);
			postInvalidate();
		}
	}
	
	public void setColor2(int color){
		if(bannerDrawable.getmColor2() != color){
            bannerDrawable.setmColor2(color);
			postInvalidate();
		}
	}
	
	
}
