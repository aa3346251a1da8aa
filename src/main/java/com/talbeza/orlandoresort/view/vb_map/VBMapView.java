/*
 * Draws a fixed three-area resort map with a picture overlay, and turns single-finger taps into
 * area selections. Each onDraw fits the map's 851 by 790 design space into the view, fills each
 * area's path in a colour chosen from its enabled, pressed and selected flags, and rebuilds each
 * area's hit-test Region from the same path. Touch handling maps the finger back into design
 * units, tests those regions, updates the flags, and tells the registered listener when a press
 * and a release land in the same area. Hit testing depends on a prior draw, because the regions
 * and the resized frame are only filled while drawing.
 */
package com.talbeza.orlandoresort.view.vb_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talbeza.hollywoodresort.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Stack;

public class VBMapView extends View {

    /**
     * The four state colours are chosen by getColor; the disabled colour has the default colour's
     * RGB at alpha 128, so a disabled area looks like a faded default.
     */
    private static final int COLOR_DEFAULT = Color.argb(255, 161, 188, 59);
    private static final int COLOR_PRESSED = Color.argb(255, 83, 102, 41);
    private static final int COLOR_SELECTED = Color.argb(255, 30, 35, 94);
    private static final int COLOR_DISABLED = Color.argb(128, 161, 188, 59);
    /**
     * The pool is filled with this colour whatever the state flags are.
     */
    private static final int COLOR_VB_MAP_POOL = Color.argb(255, 97, 204, 222);

    /**
     * Holds the area name found under ACTION_DOWN, or null for a press outside every area;
     * ACTION_UP selects only if it lands in the same area.
     */
    String actionDownLocation;

    LocationSelectedListener listener;

    /**
     * Enabled flags default to true; a disabled area cannot be pressed or selected by touch and is
     * drawn in COLOR_DISABLED.
     */
    private boolean riverEnabled = true;
    private boolean waveEnabled = true;
    private boolean rainForestEnabled = true;

    /**
     * Pressed flags are true only between an ACTION_DOWN in an enabled area and the following
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean riverPressed;
    private boolean wavePressed;
    private boolean rainForestPressed;

    /**
     * At most one selected flag is true at a time, because every code path that sets one first
     * clears all three.
     */
    private boolean riverSelected;
    private boolean waveSelected;
    private boolean rainForestSelected;

    /**
     * Created on the first draw and then reused, so onDraw does not allocate a new rectangle per
     * frame.
     */
    private RectF targetFrame;

    private Paint paint = new Paint();

    private TextPaint textPaint = new TextPaint();

    /**
     * The design coordinate space that all hard-coded path points use; onMeasure uses the same 851
     * by 790 as its default size.
     */
    private RectF originalFrame = new RectF(0, 0, 851, 790);
    /**
     * Written by resizingBehaviorApply during each draw and read by getTouchMapLocation to undo
     * the view scaling; until the first draw it is all zero.
     */
    private RectF resizedFrame = new RectF();


    /**
     * Each area keeps its bounding rect, outline path and hit-test region, all in design units and
     * all rebuilt on every draw.
     */
    private RectF riverVillageRect = new RectF();
    private Path riverVillagePath = new Path();
    private Region riverRegion = new Region();

    private RectF rainForestVillageRect = new RectF();
    private Path rainForestVillagePath = new Path();
    private Region rainForestRegion = new Region();

    private RectF waveVillageRect = new RectF();
    private Path waveVillagePath = new Path();
    private Region waveRegion = new Region();

    private RectF poolRect = new RectF();
    private Path poolPath = new Path();

    private RectF pictureRect = new RectF();
    private Path picturePath = new Path();

    public VBMapView(Context context) {
        super(context);
        init(null, 0);
    }

    public VBMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public VBMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Disabled overrides everything, then pressed wins over selected, so an area held down shows
     * COLOR_PRESSED even if it is already selected.
     */
    private int getColor(boolean enabled, boolean selected, boolean pressed) {
        if (enabled) {
            if (pressed) {
                return COLOR_PRESSED;
            } else if (selected) {
                return COLOR_SELECTED;
            } else {
                return COLOR_DEFAULT;
            }
        } else {
            return COLOR_DISABLED;
        }
    }

    /**
     * Reverses the draw transform: subtract the resized frame's origin, then scale by design size
     * over drawn size. Example: a 1080 by 1920 view fits to a frame at top 458.7 with height
     * 1002.6, so a touch at (540, 960) gives x = 540 * 851 / 1080 = 425 and y = (960 - 458.7) *
     * 790 / 1002.6 = 395. Regions are tested wave, river, rain forest, so a point inside two
     * regions goes to the first; null means no region.
     */
    private String getTouchMapLocation(MotionEvent event) {
        Point point = new Point();
        point.x = (int) ((event.getX() - resizedFrame.left) * originalFrame.width() / resizedFrame.width());
        point.y = (int) ((event.getY() - resizedFrame.top) * originalFrame.height() / resizedFrame.height());
        invalidate();
        String result = null;
        if (waveRegion.contains(point.x, point.y)) {
            result = "WAVE";
        } else if (riverRegion.contains(point.x, point.y)) {
            result = "RIVER";
        } else if (rainForestRegion.contains(point.x, point.y)) {
            result = "RAINFOREST";
        }
        return result;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The styled attributes are obtained and recycled straight away; no attribute value is
        // read from them.
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.VBMapView, defStyle, 0);
        attributes.recycle();
    }

    /**
     * Every press clears all selection and pressed flags first, so pressing outside the areas or
     * on a disabled area still removes the current highlight.
     */
    private void onTouchEventDown(String location) {
        actionDownLocation = location;
        riverSelected = false;
        waveSelected = false;
        rainForestSelected = false;
        riverPressed = false;
        wavePressed = false;
        rainForestPressed = false;
        // A null location means the press missed every region, so only the clearing above takes
        // effect.
        if (location != null) {
            switch (location) {
                case "RIVER":
                    if (riverEnabled) {
                        riverPressed = true;
                    }
                    break;
                case "WAVE":
                    if (waveEnabled) {
                        wavePressed = true;
                    }
                    break;
                case "RAINFOREST":
                    if (rainForestEnabled) {
                        rainForestPressed = true;
                    }
                    break;
            }
        }
    }

    /**
     * Pressed flags are cleared on every release, whether or not a selection follows.
     */
    private void onTouchEventUp(String location) {
        riverPressed = false;
        wavePressed = false;
        rainForestPressed = false;
        // Reaching the switch requires actionDownLocation to be non-null and equal to location, so
        // location is never null there. The listener is called for a matching area even when that
        // area is disabled; only the selected flag checks enabled.
        if ((actionDownLocation != null) && (actionDownLocation.equalsIgnoreCase(location))) {
            riverSelected = false;
            waveSelected = false;
            rainForestSelected = false;
            switch (location) {
                case "RIVER":
                    if (riverEnabled) {
                        riverSelected = true;
                    }
                    if (listener != null) {
                        listener.onLocationSelected("RIVER");
                    }
                    break;
                case "WAVE":
                    if (waveEnabled) {
                        waveSelected = true;
                    }
                    if (listener != null) {
                        listener.onLocationSelected("WAVE");
                    }
                    break;
                case "RAINFOREST":
                    if (rainForestEnabled) {
                        rainForestSelected = true;
                    }
                    if (listener != null) {
                        listener.onLocationSelected("RAINFOREST");
                    }
                    break;
            }
        }
        invalidate();
    }

    /**
     * Computes into target where the design rectangle goes inside rect. Example for ASPECT_FIT
     * with original 851 by 790 and rect 0,0,1080,1920: the width ratio is 1.269 and the height
     * ratio is 2.430, so the smaller one is used, giving 1080 by 1002.6, centred at y 960, with
     * top 458.7 and bottom 1461.3.
     */
    @SuppressLint("SwitchIntDef")
    static void resizingBehaviorApply(@ResizingBehavior int resizingBehavior, RectF originalRect, RectF rect, RectF target) {
        // A null rect or one equal to the original uses the original unchanged; RectF.equals
        // returns false for null, so the null case reaches the second test.
        if (originalRect.equals(rect) || (rect == null)) {
            target.set(originalRect);
            return;
        }

        // STRETCH copies rect as is, so the two axes may scale differently.
        if (resizingBehavior == ResizingBehavior.STRETCH) {
            target.set(rect);
            return;
        }

        // Despite their names, ratioGoal is the width ratio and ratioOriginal is the height ratio.
        float ratioGoal = Math.abs(rect.width() / originalRect.width());
        float ratioOriginal = Math.abs(rect.height() / originalRect.height());

        // A behaviour value outside the four cases leaves ratio at 0, which gives a zero-size
        // target at rect's centre.
        float ratio = 0;
        switch (resizingBehavior) {
            case ResizingBehavior.ASPECT_FIT:
                ratio = Math.min(ratioGoal, ratioOriginal);
                break;
            case ResizingBehavior.ASPECT_FILL:
                ratio = Math.max(ratioGoal, ratioOriginal);
                break;
            case ResizingBehavior.CENTER:
                ratio = 1;
                break;
        }

        float newWidth = Math.abs(originalRect.width() * ratio);
        float newHeight = Math.abs(originalRect.height() * ratio);

        // The scaled size is centred on rect, so ASPECT_FIT leaves equal empty bands on two sides
        // and ASPECT_FILL overflows equally on two sides.
        target.set(rect.centerX() - (newWidth / 2),
                rect.centerY() - (newHeight / 2),
                rect.centerX() + (newWidth / 2),
                rect.centerY() + (newHeight / 2));
    }

    /**
     * Paints the whole map into targetFrame using the given area colours. As a side effect it
     * refreshes resizedFrame and the three hit-test regions, so touch lookups reflect the most
     * recent call. Order matters: areas first, then each label, then the pool over the wave area,
     * then the picture on top of everything.
     */
    public void drawVolcanoBayMap(Canvas canvas, Context context, RectF targetFrame, @ResizingBehavior int resizingBehavior,
                                  int riverColor, int waveColor, int rainForestColor) {
        // Screen density, used further down to draw the picture bitmap at its design-unit size.
        float scaleFactor = context.getResources().getDisplayMetrics().density;
        Stack<Matrix> matrixStack = new Stack<>();
        matrixStack.push(new Matrix());
        // The text size is a pixel dimension, but labels are drawn under the design-to-view scale,
        // so they grow and shrink with the map.
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.volcano_bay_map_label_text_size));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses the shared cached bitmap, which is decoded again only when the context or resource
        // changes.
        PaintCodeBitmap vBVolcano = GlobalCache.vBVolcano.get(context, R.drawable.vb_volcano);

        //// VBMapView
        {
            // Matched by the restore at the end of the block, so the caller's canvas matrix and
            // clip are left as they were.
            canvas.save();
            //// Resize to Target Frame
            VBMapView.resizingBehaviorApply(resizingBehavior, originalFrame, targetFrame, resizedFrame);
            canvas.translate(resizedFrame.left, resizedFrame.top);
            // The divisors equal originalFrame's size, so after this the canvas takes design-unit
            // coordinates and every point below can be written in design units.
            canvas.scale(resizedFrame.width() / 851f, resizedFrame.height() / 790f);


            //// RiverVillage
            {
                //// RiverVillage_pin_drawing
                riverVillageRect.set(384.03f, 0.24f,
                        384.03f + 407.75f, 0.24f + 264.60f);
                // Paths are fields reused on every draw, so reset stops each draw from appending a
                // second copy of the outline.
                riverVillagePath.reset();
                riverVillagePath.moveTo(395.49f, 2.38f);
                riverVillagePath.lineTo(387.04f, 140.84f);
                riverVillagePath.lineTo(384.03f, 171.54f);
                riverVillagePath.lineTo(394.89f, 193.81f);
                riverVillagePath.lineTo(419.62f, 203.44f);
                riverVillagePath.lineTo(441.33f, 232.34f);
                riverVillagePath.lineTo(447.36f, 245.58f);
                riverVillagePath.lineTo(468.47f, 264.84f);
                riverVillagePath.cubicTo(468.47f, 264.84f, 512.51f, 243.17f, 526.98f, 243.77f);
                riverVillagePath.cubicTo(541.46f, 244.38f, 541.46f, 244.38f, 541.46f, 244.38f);
                riverVillagePath.lineTo(572.83f, 250.40f);
                riverVillagePath.lineTo(581.87f, 207.66f);
                riverVillagePath.cubicTo(581.87f, 207.66f, 625.91f, 189.00f, 679.59f, 229.93f);
                riverVillagePath.lineTo(693.46f, 231.13f);
                riverVillagePath.cubicTo(693.46f, 231.13f, 708.54f, 232.94f, 723.62f, 210.67f);
                riverVillagePath.cubicTo(733.88f, 195.62f, 750.77f, 194.41f, 750.77f, 194.41f);
                riverVillagePath.lineTo(756.20f, 194.41f);
                riverVillagePath.lineTo(770.67f, 160.10f);
                riverVillagePath.lineTo(791.78f, 128.80f);
                riverVillagePath.lineTo(791.78f, 42.72f);
                riverVillagePath.cubicTo(791.78f, 42.72f, 791.78f, 7.20f, 741.72f, 2.38f);
                riverVillagePath.cubicTo(691.65f, -2.43f, 395.49f, 2.38f, 395.49f, 2.38f);
                riverVillagePath.close();
                // The shared paint is reset before each shape so that a shader or style from an
                // earlier shape, such as the picture's, does not carry over.
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(riverColor);
                canvas.drawPath(riverVillagePath, paint);
                // The region is built from the same design-unit path as the fill, clipped to the
                // integer-truncated bounding rect, so hit testing matches the painted shape in
                // design coordinates, not screen pixels.
                riverRegion.setPath(riverVillagePath, new Region((int) riverVillageRect.left, (int) riverVillageRect.top, (int) riverVillageRect.right, (int) riverVillageRect.bottom));
            }

            // Labels are positioned from the region's integer bounds centre plus fixed design-unit
            // offsets; the layout width is the area's rect width and the text is centred inside
            // it.
            Rect bounds = riverRegion.getBounds();
            float x = bounds.centerX();
            float y = bounds.centerY();
            StaticLayout staticLayout = new StaticLayout("RIVER\nVILLAGE", textPaint,
                    (int) riverVillageRect.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
            // Each label gets its own save and restore so that its translate does not move the
            // shapes drawn after it.
            canvas.save();
            canvas.translate(x - 140, y - 40);
            staticLayout.draw(canvas);
            canvas.restore();

            //// RainForestVillage
            {
                //// RainForestVillage_pin_drawing
                rainForestVillageRect.set(0.40f, 2.38f,
                        0.40f + 414.77f, 2.38f + 566.46f);
                rainForestVillagePath.reset();
                rainForestVillagePath.moveTo(0.40f, 264.24f);
                rainForestVillagePath.cubicTo(0.40f, 264.24f, 54.08f, 155.89f, 52.88f, 119.17f);
                rainForestVillagePath.cubicTo(52.27f, 81.84f, 115.61f, 93.88f, 132.50f, 7.20f);
                rainForestVillagePath.lineTo(391.87f, 2.38f);
                rainForestVillagePath.lineTo(380.41f, 169.73f);
                rainForestVillagePath.lineTo(368.35f, 170.94f);
                rainForestVillagePath.lineTo(353.27f, 162.51f);
                rainForestVillagePath.lineTo(343.01f, 176.96f);
                rainForestVillagePath.lineTo(330.34f, 206.45f);
                rainForestVillagePath.cubicTo(330.34f, 206.45f, 325.52f, 227.52f, 300.19f, 243.77f);
                rainForestVillagePath.lineTo(276.06f, 273.27f);
                rainForestVillagePath.lineTo(270.63f, 297.35f);
                rainForestVillagePath.lineTo(263.99f, 311.80f);
                rainForestVillagePath.lineTo(276.66f, 338.28f);
                rainForestVillagePath.lineTo(292.34f, 355.74f);
                rainForestVillagePath.lineTo(318.28f, 362.96f);
                rainForestVillagePath.lineTo(332.76f, 379.82f);
                rainForestVillagePath.lineTo(361.71f, 375.00f);
                rainForestVillagePath.lineTo(402.73f, 370.79f);
                rainForestVillagePath.cubicTo(402.73f, 370.79f, 447.97f, 501.42f, 365.93f, 568.84f);
                rainForestVillagePath.cubicTo(273.04f, 467.71f, 81.23f, 316.61f, 0.40f, 264.24f);
                rainForestVillagePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(rainForestColor);
                canvas.drawPath(rainForestVillagePath, paint);
                // Built the same way as the river region, from the rain forest path and its
                // bounding rect.
                rainForestRegion.setPath(rainForestVillagePath, new Region((int) rainForestVillageRect.left, (int) rainForestVillageRect.top, (int) rainForestVillageRect.right, (int) rainForestVillageRect.bottom));
            }
            // The rain forest label is placed from its region's bounds centre with its own fixed
            // offsets.
            bounds = rainForestRegion.getBounds();
            x = bounds.centerX();
            y = bounds.centerY();
            staticLayout = new StaticLayout("RAINFOREST\nVILLAGE", textPaint, (int) rainForestVillageRect.width(),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
            canvas.save();
            canvas.translate(x - 100, y - 150);
            staticLayout.draw(canvas);
            canvas.restore();

            //// WaveVillage
            {
                //// WaveVillage_pin_drawing
                waveVillageRect.set(368.40f, 201.71f,
                        368.40f + 483.10f, 201.71f + 587.62f);
                waveVillagePath.reset();
                waveVillagePath.moveTo(368.40f, 573.65f);
                waveVillagePath.lineTo(549.34f, 765.68f);
                waveVillagePath.cubicTo(549.34f, 765.68f, 601.20f, 806.01f, 628.35f, 781.33f);
                waveVillagePath.cubicTo(654.88f, 756.65f, 629.55f, 729.56f, 637.39f, 719.93f);
                waveVillagePath.cubicTo(645.23f, 710.30f, 650.66f, 710.90f, 658.50f, 713.91f);
                waveVillagePath.cubicTo(666.94f, 716.32f, 671.77f, 705.48f, 671.77f, 700.07f);
                waveVillagePath.cubicTo(671.77f, 694.65f, 678.40f, 654.32f, 678.40f, 654.32f);
                waveVillagePath.lineTo(671.77f, 650.10f);
                waveVillagePath.cubicTo(671.77f, 650.10f, 692.88f, 624.22f, 714.59f, 630.84f);
                waveVillagePath.cubicTo(736.30f, 637.46f, 738.72f, 650.10f, 754.40f, 645.89f);
                waveVillagePath.cubicTo(770.08f, 641.67f, 782.14f, 610.37f, 783.95f, 602.55f);
                waveVillagePath.cubicTo(785.16f, 594.72f, 784.55f, 574.25f, 793.00f, 557.40f);
                waveVillagePath.cubicTo(800.84f, 540.54f, 844.26f, 462.89f, 844.26f, 462.89f);
                waveVillagePath.lineTo(851.50f, 440.01f);
                waveVillagePath.lineTo(851.50f, 315.40f);
                waveVillagePath.lineTo(824.96f, 284.10f);
                waveVillagePath.cubicTo(824.96f, 284.10f, 787.57f, 268.45f, 780.93f, 252.20f);
                waveVillagePath.cubicTo(774.30f, 235.94f, 770.68f, 213.67f, 770.68f, 213.67f);
                waveVillagePath.cubicTo(770.68f, 213.67f, 756.81f, 191.40f, 735.10f, 207.65f);
                waveVillagePath.cubicTo(735.10f, 207.65f, 726.05f, 225.11f, 710.97f, 233.54f);
                waveVillagePath.cubicTo(695.89f, 241.36f, 678.40f, 235.94f, 678.40f, 235.94f);
                waveVillagePath.cubicTo(678.40f, 235.94f, 639.20f, 210.06f, 624.73f, 210.06f);
                waveVillagePath.cubicTo(609.65f, 210.06f, 587.33f, 213.07f, 587.33f, 213.07f);
                waveVillagePath.lineTo(575.87f, 256.41f);
                waveVillagePath.cubicTo(575.87f, 256.41f, 540.29f, 247.98f, 526.42f, 249.19f);
                waveVillagePath.cubicTo(513.15f, 249.79f, 488.42f, 260.62f, 478.77f, 266.64f);
                waveVillagePath.lineTo(468.52f, 330.45f);
                waveVillagePath.lineTo(443.79f, 335.87f);
                waveVillagePath.lineTo(410.62f, 341.29f);
                waveVillagePath.lineTo(405.79f, 359.95f);
                waveVillagePath.lineTo(421.47f, 424.96f);
                waveVillagePath.cubicTo(421.47f, 424.96f, 425.70f, 476.73f, 414.84f, 506.83f);
                waveVillagePath.cubicTo(399.76f, 550.78f, 368.40f, 573.65f, 368.40f, 573.65f);
                waveVillagePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(waveColor);
                canvas.drawPath(waveVillagePath, paint);
                // Only the wave outline becomes a region; the pool drawn next has no region of its
                // own, so it adds nothing to hit testing.
                waveRegion.setPath(waveVillagePath, new Region((int) waveVillageRect.left, (int) waveVillageRect.top, (int) waveVillageRect.right, (int) waveVillageRect.bottom));

                //// Pool
                {
                    //// Pool_drawing
                    poolRect.set(417.86f, 288.87f,
                            417.86f + 215.24f, 288.87f + 231.74f);
                    // The pool is drawn over the wave area after the wave fill, so it covers the
                    // wave colour wherever the two overlap.
                    poolPath.reset();
                    poolPath.moveTo(484.80f, 304.57f);
                    poolPath.cubicTo(484.80f, 304.57f, 503.50f, 296.74f, 512.55f, 297.34f);
                    poolPath.cubicTo(521.59f, 297.95f, 533.66f, 305.17f, 547.53f, 302.16f);
                    poolPath.cubicTo(561.40f, 299.15f, 569.24f, 291.32f, 581.30f, 289.52f);
                    poolPath.cubicTo(593.36f, 287.11f, 607.84f, 291.93f, 610.85f, 295.54f);
                    poolPath.cubicTo(613.87f, 299.15f, 618.70f, 305.77f, 618.70f, 309.38f);
                    poolPath.cubicTo(618.70f, 313.00f, 616.89f, 313.60f, 622.31f, 319.02f);
                    poolPath.cubicTo(627.74f, 324.43f, 631.36f, 322.63f, 632.57f, 332.26f);
                    poolPath.cubicTo(633.77f, 341.89f, 632.57f, 347.91f, 632.57f, 350.32f);
                    poolPath.cubicTo(632.57f, 352.73f, 626.54f, 370.79f, 625.33f, 373.19f);
                    poolPath.cubicTo(624.12f, 375.60f, 613.87f, 386.44f, 609.65f, 390.05f);
                    poolPath.cubicTo(605.43f, 393.66f, 600.00f, 397.27f, 595.78f, 403.89f);
                    poolPath.cubicTo(591.55f, 410.52f, 586.73f, 417.74f, 587.33f, 424.36f);
                    poolPath.cubicTo(587.94f, 430.98f, 590.35f, 447.84f, 587.94f, 455.66f);
                    poolPath.cubicTo(585.52f, 463.49f, 584.32f, 465.90f, 580.70f, 470.11f);
                    poolPath.cubicTo(577.08f, 474.33f, 575.87f, 481.55f, 568.03f, 485.76f);
                    poolPath.cubicTo(560.19f, 489.98f, 553.56f, 492.99f, 548.73f, 494.79f);
                    poolPath.cubicTo(543.91f, 496.60f, 532.45f, 500.21f, 527.02f, 497.80f);
                    poolPath.cubicTo(521.59f, 496.00f, 515.56f, 494.79f, 513.15f, 498.40f);
                    poolPath.cubicTo(510.74f, 502.02f, 499.28f, 509.84f, 496.26f, 513.45f);
                    poolPath.cubicTo(493.25f, 517.07f, 489.63f, 517.67f, 479.37f, 519.47f);
                    poolPath.cubicTo(469.12f, 521.28f, 465.50f, 520.68f, 459.47f, 519.47f);
                    poolPath.cubicTo(453.44f, 518.27f, 446.81f, 515.26f, 444.39f, 514.06f);
                    poolPath.cubicTo(441.98f, 512.85f, 427.51f, 507.43f, 427.51f, 507.43f);
                    poolPath.lineTo(434.14f, 482.15f);
                    poolPath.cubicTo(434.14f, 482.15f, 432.33f, 455.06f, 435.95f, 443.62f);
                    poolPath.cubicTo(440.17f, 430.38f, 417.86f, 366.57f, 417.86f, 366.57f);
                    poolPath.lineTo(422.08f, 347.91f);
                    poolPath.lineTo(477.56f, 338.88f);
                    poolPath.cubicTo(477.56f, 338.28f, 481.79f, 317.21f, 484.80f, 304.57f);
                    poolPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    // The pool always uses its fixed colour, so pressing or selecting the wave
                    // area never recolours it.
                    paint.setColor(COLOR_VB_MAP_POOL);
                    canvas.drawPath(poolPath, paint);
                }
            }

            // The wave label is drawn after the pool, so the text sits above both fills.
            bounds = waveRegion.getBounds();
            x = bounds.centerX();
            y = bounds.centerY();
            staticLayout = new StaticLayout("WAVE\nVILLAGE", textPaint, (int) waveVillageRect.width(),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
            canvas.save();
            canvas.translate(x - 180, y);
            staticLayout.draw(canvas);
            canvas.restore();


            //// Picture
            {
                // The picture is drawn last so that it lies over all areas and labels; this save
                // keeps its translate and rotate from reaching anything else.
                canvas.save();
                //// Picture_transform
                canvas.translate(289.00f, 170.00f);
                // The canvas and the top of the matrix stack receive the same translate and
                // rotate, so the stack's matrix records the picture's transform.
                matrixStack.peek().postTranslate(289.00f, 170.00f);
                canvas.rotate(5f);
                matrixStack.peek().postRotate(5f);
                // The rectangle is in design units, relative to the translated and rotated origin
                // set just above.
                pictureRect.set(0, 0, 187.67f, 197.00f);
                picturePath.reset();
                picturePath.moveTo(pictureRect.left, pictureRect.top);
                picturePath.lineTo(pictureRect.right, pictureRect.top);
                picturePath.lineTo(pictureRect.right, pictureRect.bottom);
                picturePath.lineTo(pictureRect.left, pictureRect.bottom);
                picturePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // The paint fills with the bitmap shader instead of a colour, so the drawPaint
                // below paints the bitmap within the current clip.
                paint.setShader(vBVolcano.getShader());
                canvas.save();
                // Clipping to the picture path limits drawPaint, which would otherwise cover the
                // whole canvas.
                canvas.clipPath(picturePath);
                //// Bitmap Drawing
                {
                    canvas.translate(pictureRect.left, pictureRect.top);
                    // The canvas is scaled by the inverse of the density so that one bitmap pixel
                    // maps to 1/density design units.
                    canvas.scale(1f / scaleFactor, 1f / scaleFactor);
                    // The shader repeats the bitmap, so this clip to the bitmap's own bounds keeps
                    // exactly one copy, with no tiling.
                    canvas.clipRect(vBVolcano.getBounds());
                    canvas.drawPaint(paint);
                }
                // These two restores undo the clip save and the transform save, in that order.
                canvas.restore();
                canvas.restore();
            }
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are worked out from the current flags on each draw, so any setter only needs
        // invalidate to show its change.
        int riverColor = getColor(riverEnabled, riverSelected, riverPressed);
        int waveColor = getColor(waveEnabled, waveSelected, wavePressed);
        int rainForestColor = getColor(rainForestEnabled, rainForestSelected, rainForestPressed);
        // The frame is taken from the view size on every draw, so a later size change is
        // followed.
        if (targetFrame == null) {
            targetFrame = new RectF();
        }
        targetFrame.set(0, 0, getWidth(), getHeight());
        // ASPECT_FIT keeps the map's proportions and centres it, leaving empty bands when the
        // view's aspect ratio differs from 851 by 790.
        drawVolcanoBayMap(canvas, getContext(), targetFrame, ResizingBehavior.ASPECT_FIT, riverColor, waveColor, rainForestColor);
    }

    /**
     * With an EXACTLY mode the parent's size is used; AT_MOST caps the 851 by 790 default;
     * UNSPECIFIED keeps the default. The default is in pixels, not density-independent units.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 851;
        int height = 790;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(width, widthSize);
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(height, heightSize);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Only single-pointer events are handled; with two or more pointers the method returns false
     * and neither state nor drawing changes.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        int pointerCount = event.getPointerCount();
        if (pointerCount == 1) {
            int action = event.getAction();
            // The location is computed for every action, including move and cancel, even though
            // only down and up use it.
            String location = getTouchMapLocation(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true only for ACTION_DOWN claims the gesture, so the view keeps
                    // receiving the later move, up and cancel events.
                    returnValue = true;
                    onTouchEventDown(location);
                    break;
                // Moves change nothing, so an area stays pressed even after the finger slides off
                // it, until release or cancel.
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    onTouchEventUp(location);
                    break;
                // Cancel clears the pressed flags but leaves actionDownLocation and any selection
                // unchanged.
                case MotionEvent.ACTION_CANCEL:
                    riverPressed = false;
                    wavePressed = false;
                    rainForestPressed = false;
                    break;
            }
            invalidate();
        }
        return returnValue;
    }

    /**
     * A null listener is allowed; selection then still updates the view but notifies no one.
     */
    public void setLocationSelectedListener(LocationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Changing the enabled flag leaves pressed and selected flags as they are; getColor shows the
     * disabled colour whatever they hold.
     */
    public void setRainForestEnabled(boolean rainForestEnabled) {
        this.rainForestEnabled = rainForestEnabled;
        invalidate();
    }

    public void setRiverEnabled(boolean riverEnabled) {
        this.riverEnabled = riverEnabled;
        invalidate();
    }

    /**
     * Any earlier selection is cleared and the view is redrawn. Empty names are ignored, and
     * unknown names leave nothing selected.
     */
    public void setSelectedLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            riverSelected = false;
            waveSelected = false;
            rainForestSelected = false;
            // Enabled flags are not checked here, so a disabled area can be marked selected,
            // though it is still drawn in the disabled colour.
            switch (location) {
                case "RIVER":
                    riverSelected = true;
                    break;
                case "WAVE":
                    waveSelected = true;
                    break;
                case "RAINFOREST":
                    rainForestSelected = true;
                    break;
            }
        }
        invalidate();
    }

    /**
     * Like the other enabled setters, this changes only the flag and triggers a redraw.
     */
    public void setWaveEnabled(boolean waveEnabled) {
        this.waveEnabled = waveEnabled;
        invalidate();
    }

    /**
     * Source-only retention means this annotation exists only for lint checks on int parameters;
     * at runtime the values are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ResizingBehavior {

        //The content is proportionally resized to fit into the target rectangle.
        int ASPECT_FIT = 0;

        //The content is proportionally resized to completely
        // fill the target rectangle with no empty area.
        int ASPECT_FILL = 1;

        //The content is stretched to match the entire target rectangle.
        int STRETCH = 2;

        //The content is centered in the target rectangle, but it is NOT resized.
        int CENTER = 3;
    }

    /**
     * Called with one of "RIVER", "WAVE" or "RAINFOREST" on the UI thread's touch path, after the
     * view's flags are updated but before the redraw.
     */
    public interface LocationSelectedListener {
        void onLocationSelected(String location);
    }

    /**
     * Holds one decoded bitmap with its bounds and a repeating shader, reused across draws until a
     * different context or resource is requested.
     */
    static class PaintCodeBitmap {
        private Bitmap bitmap;
        private RectF bounds;
        private BitmapShader shader;
        private int resource;
        private WeakReference<Context> context;

        PaintCodeBitmap get(Context context, int resource) {
            // A reload happens on first use, when the cached context has been collected (get
            // returns null), when a different context is passed, or when the resource id changes.
            if ((this.context == null) || (this.context.get() != context) || (this.resource != resource)) {
                // The context is held weakly, so the cache does not keep an Activity alive after
                // it is gone.
                this.context = new WeakReference<>(context);
                this.resource = resource;
                bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
                bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Repeat tiling is harmless because drawing clips to these bounds.
                shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            return this;
        }

        RectF getBounds() {
            return bounds;
        }

        BitmapShader getShader() {
            return shader;
        }
    }

    /**
     * One static holder means every map view in the process shares the same cached bitmap entry.
     */
    private static class GlobalCache {
        static PaintCodeBitmap vBVolcano = new PaintCodeBitmap();
    }
}
