package com.solranex.mapkit;

import com.talbeza.hollywoodresort.R;

/**
 * The view ids of the map fragment and its info window.
 */
public final class ResourceIds {
    public static final int mapWrapperLayout = R.id.map_wrapper_layout;
    public static final int mapFragment = R.id.upr_map_fragment;
    public static final int poi_window_root_container = R.id.poi_window_root_container;
    public static final int map_poi_card = R.id.map_poi_card;
    public static final int poi_item_favorite_toggle = R.id.btn_poi_item_favorite_toggle;
    public static final int iv_poi = R.id.cardImage;
    public static final int poi_card_container = R.id.card_view_root_layout;
    public static final int favoriteButton = R.id.btn_poi_item_favorite_toggle;
    public static final int infoWindowContent = R.id.poi_window_root_container;
    public static final int infoWindowDetails = R.id.map_poi_card;

    private ResourceIds() {
    }
}
