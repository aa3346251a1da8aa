/*
 * Maps each label shown in a point-of-interest list header to a fixed string key, which getKey
 * returns. The constants fall into three groups, each with its own key prefix: wait-time buckets
 * and ride statuses, show-time buckets, and four distance grades. No code here turns a minute
 * count or a distance into a constant.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/**
 * An enum for all of the labels that can be used on the POI List Header.
 *
 */
public enum PoiListHeaderLabel {
    /**
     * Wait-time buckets step from 5 to 90 minutes, and WAIT_TIME_90_OR_MORE_MIN covers anything
     * above 90; the last four constants are statuses rather than durations.
     */
    WAIT_TIME_5_MIN("com.solranex.poi.list.header.wait_time.5_min"),
    WAIT_TIME_15_MIN("com.solranex.poi.list.header.wait_time.15_min"),
    WAIT_TIME_30_MIN("com.solranex.poi.list.header.wait_time.30_min"),
    WAIT_TIME_45_MIN("com.solranex.poi.list.header.wait_time.45_min"),
    WAIT_TIME_60_MIN("com.solranex.poi.list.header.wait_time.60_min"),
    WAIT_TIME_75_MIN("com.solranex.poi.list.header.wait_time.75_min"),
    WAIT_TIME_90_MIN("com.solranex.poi.list.header.wait_time.90_min"),
    WAIT_TIME_90_OR_MORE_MIN("com.solranex.poi.list.header.wait_time.more_90"),
    WAIT_TIME_INSTANT("com.solranex.poi.list.header.wait_time.ride_now"),
    WAIT_TIME_CLOSED("com.solranex.poi.list.header.wait_time.closed"),
    WAIT_TIME_UNKNOWN("com.solranex.poi.list.header.wait_time.unknown"),
    WAIT_TIME_CAPACITY("com.solranex.poi.list.header.wait_time.at_capacity"),

    /**
     * Show-time buckets run up to 120 minutes, with one constant for beyond 120 and one for
     * unavailable.
     */
    SHOW_TIME_15_MIN("com.solranex.poi.list.header.show_time.15_min"),
    SHOW_TIME_30_MIN("com.solranex.poi.list.header.show_time.30_min"),
    SHOW_TIME_45_MIN("com.solranex.poi.list.header.show_time.45_min"),
    SHOW_TIME_60_MIN("com.solranex.poi.list.header.show_time.60_min"),
    SHOW_TIME_90_MIN("com.solranex.poi.list.header.show_time.90_min"),
    SHOW_TIME_120_MIN("com.solranex.poi.list.header.show_time.120_min"),
    SHOW_TIME_120_OR_MORE_MIN("com.solranex.poi.list.header.show_time.more_120"),
    SHOW_TIME_UNAVAILABLE("com.solranex.poi.list.header.show_time.unavailable"),

    /**
     * The distance grades run from nearest to farthest.
     */
    DISTANCE_VERY_CLOSE("com.solranex.poi.list.header.distance.very_close"),
    DISTANCE_NEAR("com.solranex.poi.list.header.distance.near"),
    DISTANCE_FAR("com.solranex.poi.list.header.distance.far"),
    DISTANCE_VERY_FAR("com.solranex.poi.list.header.distance.very_far");

    /**
     * Set once by the constructor and never changed, so each constant always returns the key it
     * was declared with.
     */
    private final String key;

    PoiListHeaderLabel(final String key) {
        this.key = key;
    }

    /**
     * @return the key for this label.
     */
    public final String getKey() {
        return this.key;
    }
}
