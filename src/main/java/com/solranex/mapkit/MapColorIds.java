package com.solranex.mapkit;

/*
 * Color resource id constants
 */

public final class MapColorIds {

    /**
     * The map kit's colour literals (type byte 0x06) clash with the app's resource types, so these
     * name the resources.
     */
    public static final int titleColor = com.talbeza.hollywoodresort.R.color.map_title_color;
    public static final int subtitleColor = com.talbeza.hollywoodresort.R.color.map_subtitle_color;
}
