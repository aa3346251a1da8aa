package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Navigation tab labels.
 */
public enum NavigationTabLabels {
    /**
     * The number in each constant name matches the number in its key, from tab_1 to tab_4.
     */
    NAVIGATION_TAB_1("com.solranex.navigation.tab_1"),
    NAVIGATION_TAB_2("com.solranex.navigation.tab_2"),
    NAVIGATION_TAB_3("com.solranex.navigation.tab_3"),
    NAVIGATION_TAB_4("com.solranex.navigation.tab_4");

    private final String key;

    private NavigationTabLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
