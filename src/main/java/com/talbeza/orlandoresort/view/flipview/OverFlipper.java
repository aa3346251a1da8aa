/*
 * Contract for over-flip effects: compute from scroll position, limit and overshoot, draw, end.
 */
package com.talbeza.orlandoresort.view.flipview;

import android.graphics.Canvas;

public interface OverFlipper {
    float getTotalOverFlip();
    float calculate(float scrollX, float scrollMax, float over);
    boolean draw(Canvas canvas);
    void overFlipEnded();
}
