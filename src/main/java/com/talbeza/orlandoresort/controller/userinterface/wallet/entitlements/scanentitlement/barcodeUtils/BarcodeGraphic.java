package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.barcodeUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Graphic instance for rendering barcode position, size, and raw value within an associated graphic
 * overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {


    private int graphicId;
    private Paint boxPaint;
    private Paint textPaint;
    /**
     * Volatile because setBarcode runs on a detector thread while draw runs on the UI thread.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        boxPaint = new Paint();
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(36.0f);
    }

    public void setGraphicId(int id) {
        this.graphicId = id;
    }

    /**
     * Draws the barcode block annotations for position, size, and raw value on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Read once into a local so a concurrent update cannot swap the barcode mid-draw. Nothing
        // is drawn until the first barcode is set.
        Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }

        // Draws the bounding box around the barcode.
        RectF rect = new RectF(barcode.getBoundingBox());
        // Maps preview coordinates to overlay coordinates, mirrored horizontally for the front
        // camera.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, boxPaint);

        // Draws a label at the bottom of the barcode indicate the barcode value that was detected.
        canvas.drawText(barcode.rawValue, rect.left, rect.bottom, textPaint);
    }

    /**
     * Updates the barcode instance from the detection of the most recent frame.  Invalidates the
     * overlay to trigger a redraw.
     */
    void setBarcode(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }
}
