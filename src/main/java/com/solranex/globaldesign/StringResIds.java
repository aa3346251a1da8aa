package com.solranex.globaldesign;

/**
 * The theme styles that DesignActivity applies by language.
 */
public final class StringResIds {
    public static final int themeStyleDefault = R.style.GdsThemeDefault;
    public static final int themeStyleJapan = R.style.GdsThemeJapan;

    private StringResIds() {
    }
}
