package com.solranex.globaldesign;

/**
 * Compile-time constant, so callers inline it and must be recompiled if it changes.
 */
public final class StyleIds {
    public static final int STYLE_ID = 2130968878;
}
