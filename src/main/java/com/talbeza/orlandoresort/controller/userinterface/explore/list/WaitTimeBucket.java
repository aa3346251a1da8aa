/*
 * Defines nine fixed wait-time ranges, each pairing a minutes value with a header label key from
 * PoiListHeaderLabel, and lists them through values() in ascending order, from 0 minutes up to an
 * open-ended last bucket. The minutes values climb 0, 5, 15, 30, 45, 60, 75, 90, and then the
 * final catch-all.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiListHeaderLabel;

class WaitTimeBucket {
    static WaitTimeBucket INSTANT =          new WaitTimeBucket(0, PoiListHeaderLabel.WAIT_TIME_INSTANT.getKey());
    static WaitTimeBucket FIVE_MIN =         new WaitTimeBucket(5, PoiListHeaderLabel.WAIT_TIME_5_MIN.getKey());
    static WaitTimeBucket FIFTEEN_MIN =      new WaitTimeBucket(15, PoiListHeaderLabel.WAIT_TIME_15_MIN.getKey());
    static WaitTimeBucket THIRTY_MIN =       new WaitTimeBucket(30, PoiListHeaderLabel.WAIT_TIME_30_MIN.getKey());
    static WaitTimeBucket FORTY_FIVE_MIN =   new WaitTimeBucket(45, PoiListHeaderLabel.WAIT_TIME_45_MIN.getKey());
    static WaitTimeBucket SIXTY_MIN =        new WaitTimeBucket(60, PoiListHeaderLabel.WAIT_TIME_60_MIN.getKey());
    static WaitTimeBucket SEVENTY_FIVE_MIN = new WaitTimeBucket(75, PoiListHeaderLabel.WAIT_TIME_75_MIN.getKey());
    static WaitTimeBucket NINETY_MIN =       new WaitTimeBucket(90, PoiListHeaderLabel.WAIT_TIME_90_MIN.getKey());
    /**
     * Integer.MAX_VALUE as the minutes value means no int wait is above this last bucket, so it
     * covers everything past 90.
     */
    static WaitTimeBucket NINETY_OR_MORE =   new WaitTimeBucket(Integer.MAX_VALUE, PoiListHeaderLabel.WAIT_TIME_90_OR_MORE_MIN.getKey());

    private static WaitTimeBucket[] VALUES = new WaitTimeBucket[] {
            INSTANT,
            FIVE_MIN,
            FIFTEEN_MIN,
            THIRTY_MIN,
            FORTY_FIVE_MIN,
            SIXTY_MIN,
            SEVENTY_FIVE_MIN,
            NINETY_MIN,
            NINETY_OR_MORE
    };

    /**
     * Returns the shared array itself rather than a copy, so writing into it changes the buckets
     * for every caller.
     */
    public static WaitTimeBucket[] values() {
        return VALUES;
    }

    private final int minutes;
    private final String label;

    /**
     * Private, so the nine constants above are the only instances.
     */
    private WaitTimeBucket(int minutes, String label) {
        this.minutes = minutes;
        this.label = label;
    }

    String getLabel() {
        return label;
    }

    int getMinutes() {
        return minutes;
    }
}
