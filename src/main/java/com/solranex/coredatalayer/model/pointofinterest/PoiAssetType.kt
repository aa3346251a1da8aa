/*
 * Lists three asset kinds, each paired with the lowercase string held in its type property.
 */
package com.solranex.coredatalayer.model.pointofinterest

enum class PoiAssetType(val type: String) {
    CARD_BACKGROUND_IMAGE("card_background_image"),
    CARD_FOREGROUND_IMAGE("card_foreground_image"),
    HOME_PAGE_SWIM_LANE_ASSET("home_page_swimlane_asset");

    companion object
}
