/*
 * Draws a LinearLayout as a ribbon: a gradient-filled band with a V-shaped notch cut into its
 * right edge, a small triangle hanging below its left end, and grey shadows under the bottom edge
 * and along the notch. init() reads two gradient colours and the triangle size from XML and stores
 * them on a nested Drawable. Each onDraw rebuilds all four paths from the canvas clip size and
 * clips the canvas to their union. It then lets LinearLayout draw and paints the triangle, the
 * shadows and the band, in that order. setColor1 and setColor2 change the colours and schedule a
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
import android.widget.LinearLayout;

import com.talbeza.hollywoodresort.R;

import timber.log.Timber;

public class RibbonLinearLayout extends LinearLayout{

			RibbonDrawable ribbonDrawable;


			public RibbonLinearLayout(Context context) {
				this(context, null);
			}

			public RibbonLinearLayout(Context context, AttributeSet attrs) {
				this(context, attrs, 0);
			}

			public RibbonLinearLayout(Context context, AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
				init(context, attrs);
			}

			@TargetApi(21)
			public RibbonLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
				super(context, attrs, defStyle, defStyleRes);
				init(context, attrs);
			}

			/**
			 * Colour 1 defaults to cyan and colour 2 to colour 1; the triangle side defaults to 10
			 * pixels when its attribute is absent.
			 */
			private void init(Context context, AttributeSet attrs)  {
				setWillNotDraw(false);
				ribbonDrawable = new RibbonDrawable();

				if(attrs != null) {

					final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
							R.styleable.GradientColors);

					final TypedArray styledSize = getContext().obtainStyledAttributes(attrs,
							R.styleable.RibbonSize);

					try {
						ribbonDrawable.setmColor1(styledAttributes.getColor(R.styleable.GradientColors_gradientColor1, Color.CYAN));
						ribbonDrawable.setmColor2(styledAttributes.getColor(R.styleable.GradientColors_gradientColor2, ribbonDrawable.getmColor1()));
						ribbonDrawable.setTriangleSide(styledSize.getDimension(R.styleable.RibbonSize_ribbonTriangleSide, 10));
					} finally {
						styledAttributes.recycle();
						styledSize.recycle();

					}

				} else {
					// With no attributes, the colours stay 0 (transparent) and the triangle side
					// stays 0, so the band fills the full height and the triangle collapses to a
					// point.
					Timber.d("Attributes Unavailable");
				}
			}

			@Override
			protected void onDraw(Canvas canvas) {


				// Paths are rebuilt on every draw from the width and height of the clip bounds and
				// are anchored at the canvas origin.
				ribbonDrawable.onBoundsChange(canvas.getClipBounds());


				// The clip is the union of all four paths, so the shadows and the triangle, which
				// lie outside the band, still fall inside it.
				canvas.clipPath(ribbonDrawable.getRibbonPath());
				super.onDraw(canvas);
				ribbonDrawable.draw(canvas);

			}



			static final class RibbonDrawable extends Drawable {

				private Paint mPaint = new Paint();

				private Path mBottomTrianglePath = new Path();
				private Path mPath = new Path();
				private Path mBottomShadowPath = new Path();
				private Path mRightShadowPath = new Path();

				//Size params
				private float triangleSide;

				//color params
				private int mColor1;
				private int mColor2;

				/**
				 * Uses the same canvas-wide diagonal gradient as drawRibbon, so the triangle's
				 * colour matches the band's colour at the same position.
				 */
				private void drawBottomTriangle(Canvas canvas) {
					mPaint.reset();
					mPaint.setAntiAlias(true);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setShader(new LinearGradient(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), mColor1, mColor2, Shader.TileMode.CLAMP));

					canvas.drawPath(mBottomTrianglePath,mPaint);
				}



				private void drawRibbon(Canvas canvas) {

					mPaint.reset();
					mPaint.setAntiAlias(true);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setShader(new LinearGradient(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), mColor1, mColor2, Shader.TileMode.CLAMP));


					canvas.drawPath(mPath,mPaint);
				}

				/**
				 * The shadows are filled, not stroked, so each open path is closed implicitly by
				 * the fill.
				 */
				private void drawShadowRibbon(Canvas canvas) {

					mPaint.reset();
					mPaint.setAntiAlias(true);
					mPaint.setColor(Color.GRAY);
					mPaint.setAlpha(64);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawPath(mBottomShadowPath, mPaint);
					canvas.drawPath(mRightShadowPath, mPaint);
				}

				private void setmColor1(int color) {
					mColor1 = color;
				}

				private void setmColor2(int color) {
					mColor2 = color;
				}

				/**
				 * A right triangle with both legs equal to triangleSide, with its right angle
				 * under the band's bottom edge. For example, height 100 and side 20 give
				 * (0,80),(20,100),(20,80).
				 */
				private void updateRibbonTriangle(Rect bounds) {

					mBottomTrianglePath.reset();


					final float height = bounds.height();

					PointF Point_1 = new PointF(0, height-triangleSide);
					PointF Point_2 = new PointF(triangleSide,height);
					PointF Point_3 = new PointF(triangleSide, height-triangleSide);

					mBottomTrianglePath.moveTo(Point_1.x, Point_1.y);
					mBottomTrianglePath.lineTo(Point_2.x,Point_2.y);
					mBottomTrianglePath.lineTo(Point_3.x, Point_3.y);
					mBottomTrianglePath.lineTo(Point_1.x, Point_1.y);

				}

				/**
				 * The band fills the top height minus triangleSide pixels, and its right edge dips
				 * 15 pixels inward to a point halfway down. For example, width 200, height 100 and
				 * side 20 give (0,80),(200,80),(185,40),(200,0),(0,0).
				 */
				private void updateRibbonWithoutTrianglePath(Rect bounds) {

					mPath.reset();

					final float width = bounds.width();
					final float height = bounds.height();


					PointF Point_1 = new PointF(0, height-triangleSide);
					PointF Point_2 = new PointF(width, height-triangleSide);
					PointF Point_3 = new PointF(width-15, (height-triangleSide)/2);
					PointF Point_4 = new PointF(width, 0);
					PointF Point_5 = new PointF(0, 0);

					// No moveTo comes first, so the path starts at the origin, and the final
					// lineTo returns there, closing the outline.
					mPath.lineTo(Point_1.x,Point_1.y);
					mPath.lineTo(Point_2.x,Point_2.y);
					mPath.lineTo(Point_3.x,Point_3.y);
					mPath.lineTo(Point_4.x,Point_4.y);
					mPath.lineTo(Point_5.x,Point_5.y);

				}

				/**
				 * The bottom shadow is a 5-pixel strip just below the band's bottom edge, starting
				 * 5 pixels in from the left. The right shadow is a thin sliver along the upper
				 * notch edge, shifted down by shadowStep, which is 5% of the height.
				 */
				private void updateRibbonShadowWithoutTrianglePath(Rect bounds) {

					mBottomShadowPath.reset();

					final float width = bounds.width();
					final float height = bounds.height();
					final float shadowStep = 0.05f * height;

					PointF Point_1 = new PointF(0, height-triangleSide);
					PointF Point_1a= new PointF(5, height-triangleSide+5);
					PointF Point_2a = new PointF(width, height-triangleSide+5);
					PointF Point_2 = new PointF(width, height-triangleSide);

					mBottomShadowPath.moveTo(Point_1.x,Point_1.y);
					mBottomShadowPath.lineTo(Point_1a.x,Point_1a.y);
					mBottomShadowPath.lineTo(Point_2a.x,Point_2a.y);
					mBottomShadowPath.lineTo(Point_2.x,Point_2.y);


					mRightShadowPath.reset();

					// With width 200, height 100 and side 20, shadowStep is 5 and the sliver runs
					// through (200,5),(195,0),(180,37.5),(187,43).
					PointF Point_6 = new PointF(width, shadowStep);
					PointF Point_6a = new PointF(width-5, shadowStep-5);
					PointF Point_7 = new PointF(width-15-5, (height-triangleSide+shadowStep)/2 - 5);
					PointF Point_8 = new PointF(width-13, (height-triangleSide+shadowStep+1)/2);

					mRightShadowPath.moveTo(Point_6.x, Point_6.y);
					mRightShadowPath.lineTo(Point_6a.x, Point_6a.y);
					mRightShadowPath.lineTo(Point_7.x,Point_7.y);
					mRightShadowPath.lineTo(Point_8.x,Point_8.y);




				}

				@Override
				public void draw(Canvas canvas) {
					// The band is painted last and covers any shadow pixels inside its outline, so
					// only the shadow outside the band stays visible.
					drawBottomTriangle(canvas);
					drawShadowRibbon(canvas);
					drawRibbon(canvas);
				}

				@Override
				public int getOpacity() {
					return PixelFormat.TRANSLUCENT;
				}

				public Path getRibbonPath() {
					// addPath keeps each piece as its own contour; onDraw uses the combined path
					// as its clip.
					Path completePath = new Path();
					completePath.addPath(mBottomTrianglePath);
					completePath.addPath(mPath);
					completePath.addPath(mBottomShadowPath);
					completePath.addPath(mRightShadowPath);

					return completePath;
				}

				public int getmColor1() {
					return mColor1;
				}

				public int getmColor2() {
					return mColor2;
				}

				@Override
				protected void onBoundsChange(Rect bounds) {
					updateRibbonTriangle(bounds);
					updateRibbonWithoutTrianglePath(bounds);
					updateRibbonShadowWithoutTrianglePath(bounds);
				}

				@Override
				public void setAlpha(final int alpha) {
					mPaint.setAlpha(alpha);
				}

				@Override
				public void setColorFilter(final ColorFilter cf) {
					mPaint.setColorFilter(cf);
				}

				public void setTriangleSide(float triangleSide) {
					this.triangleSide = triangleSide;
				}
			}

			/**
			 * Redraws only when the colour actually changes; postInvalidate lets callers use this
			 * off the UI thread.
			 */
			public void setColor1(int color){
				if(ribbonDrawable.getmColor1() != color){
					ribbonDrawable.setmColor1(color);
					postInvalidate();
				}
			}

			public void setColor2(int color){
				if(ribbonDrawable.getmColor2() != color){
					ribbonDrawable.setmColor2(color);
					postInvalidate();
				}
			}


		}
