package com.solranex.mapkit;

/*
 * Resource id constants
 */

public final class MapStringIds {

    /**
     * The map fragment's layout: its literal (type byte 0x0d) clashes with the app's resource
     * types, so this names the resource.
     */
    public static final int mapStringFirst = com.talbeza.hollywoodresort.R.layout.fragment_upr_map;
    public static final int mapStringSecond = 2131558804;
}
