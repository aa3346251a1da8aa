package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/***
 * View that draws a set of graphics, scaled to the camera preview size.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards the graphic set and preview info, which other threads change while onDraw reads them
     * on the UI thread.
     */
    private Object lock = new Object();
    private int previewWidth;
    private float widthScaleFactor = 1.0f;
    private int previewHeight;
    private float heightScaleFactor = 1.0f;
    private int facing = CameraSource.CAMERA_FACING_BACK;
    private Set<T> graphics = new HashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public List<T> getGraphics() {
        synchronized (lock) {
            // Returns a copy so callers can iterate without holding the lock.
            return new Vector<>(graphics);
        }
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // A zero preview size keeps the previous factors, which start at 1.0. For example, an
            // 800 px wide view over a 1600 px preview gives 0.5, so preview x 100 draws at 50.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }

            // Drawn under the lock, so the scale factors read by each graphic match this pass.
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * Each Graphic represents an item on the GraphicOverlay.  For eg., when scanning barcodes, a Graphic instance can be used to display the barcode rectangle and
     * its size and ID on the overlay.  Other types of Graphics can be drawn here as required.
     * Override the {@link #draw(Canvas)} method to draw the custom annotations related to the Detected Items.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /***
         * @param canvas Draw the graphic item on the supplied canvas.  This method will be called by
         *  {@link com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils.GraphicOverlay#onDraw(Canvas)}.
         */
        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * this.overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * this.overlay.heightScaleFactor;
        }

        public float translateX(float x) {
            // The front camera mirrors horizontally: with width 800 and factor 0.5, x 100 becomes
            // 800 - 50 = 750.
            return this.overlay.facing == CameraSource.CAMERA_FACING_FRONT ? this.overlay.getWidth() - this.scaleX(x) : this.scaleX(x);
        }

        public float translateY(float y) {
            return this.scaleY(y);
        }

        public void postInvalidate() {
            this.overlay.postInvalidate();
        }
    }
}
