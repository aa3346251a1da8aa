package com.solranex.mapkit;

import com.talbeza.hollywoodresort.R;

/**
 * The layouts of the map kit.
 */
public final class MapLayoutIds {
    public static final int info_window = R.layout.upr_map_info_window;

    private MapLayoutIds() {
    }
}
