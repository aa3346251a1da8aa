package com.solranex.mapkit;

import com.talbeza.hollywoodresort.R;

/**
 * The attribute arrays of the map kit's views and the indexes into them.
 */
public final class StyleableIds {
    public static final int[] ForceRoundedConstraintLayout = R.styleable.ForceRoundedConstraintLayout;
    public static final int ForceRoundedConstraintLayout_cornerRadius = R.styleable.ForceRoundedConstraintLayout_cornerRadius;
    public static final int[] InfoWindowBorder = R.styleable.InfoWindowBorder;
    public static final int InfoWindowBorder_cornerRadius = R.styleable.InfoWindowBorder_cornerRadius;
    public static final int InfoWindowBorder_tailWidth = R.styleable.InfoWindowBorder_tailWidth;
    public static final int InfoWindowBorder_tailHeight = R.styleable.InfoWindowBorder_tailHeight;

    private StyleableIds() {
    }
}
