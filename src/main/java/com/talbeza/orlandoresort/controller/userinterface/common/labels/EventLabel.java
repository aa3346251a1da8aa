/*
 * Maps each event-screen label constant to a fixed dotted key under com.solranex.events; the
 * constructor stores the literal and getKey hands it back unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum EventLabel {
    NO_EVENT_SERIES_FOUND("com.solranex.events.no_event_series"),
    NO_EVENT_FOUND("com.solranex.events.no_events"),
    TRY_AGAIN_SUBTEXT("com.solranex.events.check_again"),
    MAP_ACTION("com.solranex.events.action.map"),
    DETAILS_ACTION("com.solranex.events.action.details"),

    /**
     * The about-tab key is events.about.tab, which sits outside the events.details segment that
     * DETAILS_HEADER uses.
     */
    DETAILS_HEADER("com.solranex.events.details.header"),
    DETAILS_ABOUT_TAB("com.solranex.events.about.tab");

    private final String key;

    EventLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
