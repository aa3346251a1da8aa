/*
 * Maps the status words shown on wait time bubbles, such as closed, delayed, weather or at
 * capacity, to dotted string keys returned by getKey.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum WaitTimeBubbleLabel {

    // Used on various wait time bubbles
    START("com.solranex.poi.status.wait_time_bubble.start"),
    MINUTE_WAIT("com.solranex.poi.status.wait_time_bubble.minute_wait"),
    CLOSED("com.solranex.poi.status.wait_time_bubble.closed"),
    DELAYED("com.solranex.poi.status.wait_time_bubble.delayed"),
    WEATHER("com.solranex.poi.status.wait_time_bubble.weather"),
    OPENS("com.solranex.poi.status.wait_time_bubble.opens"),
    COMING_SOON("com.solranex.poi.status.wait_time_bubble.coming_soon"),
    AT_CAPACITY("com.solranex.poi.status.wait_time_bubble.at_capacity"),
    MIN_WAIT_OR_VIRTUAL_LINE("com.solranex.poi.status.wait_time_bubble.min_wait_or_virtual_line"),
    /**
     * Its key extends the coming_soon key with one more segment, so the two are separate labels.
     */
    COMING_SOON_NEW_LINE("com.solranex.poi.status.wait_time_bubble.coming_soon.new_line"),
    RECURRING("com.solranex.poi.status.wait_time_bubble.recurring"),
    /**
     * Likewise nests under the recurring key, so MINUTE_WAIT and RECURRING_MINUTE_WAIT differ only
     * by that segment.
     */
    RECURRING_MINUTE_WAIT("com.solranex.poi.status.wait_time_bubble.recurring.minute_wait");

    private final String key;

    WaitTimeBubbleLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

}
