/*
 * Integer modes for the over-flip effect, checked only at source level.
 */
package com.talbeza.orlandoresort.view.flipview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface OverFlipMode {
    int GLOW = 0;
    int RUBBER_BAND = 1;
}
