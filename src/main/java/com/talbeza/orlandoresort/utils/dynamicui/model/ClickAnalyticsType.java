/*
 * Two click-analytics kinds, static or dynamic, each with a key equal to its constant name.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model;

public enum ClickAnalyticsType {
    STATIC_CLICK_ANALYTICS("STATIC_CLICK_ANALYTICS"),
    DYNAMIC_CLICK_ANALYTICS("DYNAMIC_CLICK_ANALYTICS"),

    ;

    private final String key;

    ClickAnalyticsType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
