package com.solranex.globaldesign;

/**
 * Compile-time constant, so callers inline it and must be recompiled if it changes.
 */
public final class StyleIds {
    public static final int STYLE_ID = 2130968878;
    public static final int infoDialogTheme = R.style.GdsInfoDialogTheme;
    public static final int defaultTextColor = android.R.attr.textColorPrimary;
    /**
     * A colour value, not a resource id: the count-down bar's colour when its attributes give none.
     */
    public static final int defaultProgressColor = 0xFF1565C0;
}
