/*
 * Maps an OverFlipMode value to an OverFlipper: GLOW gets one bound to the view, RUBBER_BAND an
 * unbound one, any other value null.
 */
package com.talbeza.orlandoresort.view.flipview;

class OverFlipperFactory {
    static OverFlipper create(FlipView view, @OverFlipMode int mode) {
        switch (mode) {
            case OverFlipMode.GLOW:
                return new GlowOverFlipper(view);
            case OverFlipMode.RUBBER_BAND:
                return new RubberBandOverFlipper();
            default:
                return null;
        }
    }
}
