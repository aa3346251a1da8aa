/*
 * Maps each of the four bottom navigation tabs to its menu item resource id and a string tag.
 */
package com.talbeza.orlandoresort.controller.userinterface.bottomnav;

import com.talbeza.hollywoodresort.R;

public enum BottomNavTab {

    HOME(R.id.bottom_nav_item_1, "bottom_nav_item_1"),

    MAP(R.id.bottom_nav_item_2, "bottom_nav_item_2"),

    BUY(R.id.bottom_nav_item_3, "bottom_nav_item_3"),

    DASHBOARD(R.id.bottom_nav_item_4, "bottom_nav_item_4");

    private final int tabResId;
    /**
     * Each tag is spelled the same as the name of its resource id.
     */
    private final String tag;


    BottomNavTab(int tabResId, String tag) {
        this.tabResId = tabResId;
        this.tag = tag;
    }

    public final int getTabResId() {
        return tabResId;
    }

    public final String getTag() {
        return tag;
    }

}
