/*
 * Two page-analytics kinds, static or dynamic, each giving through getKey a key equal to its name.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model;

public enum PageAnalyticsType {
    STATIC_PAGE_ANALYTICS("STATIC_PAGE_ANALYTICS"),
    DYNAMIC_PAGE_ANALYTICS("DYNAMIC_PAGE_ANALYTICS"),

    ;

    private final String key;

    PageAnalyticsType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
