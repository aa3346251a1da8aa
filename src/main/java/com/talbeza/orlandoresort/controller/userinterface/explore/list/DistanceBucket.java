/*
 * Defines a fixed, ordered set of distance ranges, each pairing an upper bound with a header label
 * key from PoiListHeaderLabel, and lists them through values() in ascending order of bound.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiListHeaderLabel;

class DistanceBucket {
    static DistanceBucket VERY_CLOSE = new DistanceBucket(100, PoiListHeaderLabel.DISTANCE_VERY_CLOSE.getKey());
    static DistanceBucket NEAR = new DistanceBucket(300, PoiListHeaderLabel.DISTANCE_NEAR.getKey());
    static DistanceBucket FAR = new DistanceBucket(500, PoiListHeaderLabel.DISTANCE_FAR.getKey());
    /**
     * Integer.MAX_VALUE as the bound means no int distance is above this last bucket.
     */
    static DistanceBucket VERY_FAR = new DistanceBucket(Integer.MAX_VALUE, PoiListHeaderLabel.DISTANCE_VERY_FAR.getKey());

    private static final DistanceBucket[] VALUES = new DistanceBucket[] {
            VERY_CLOSE,
            NEAR,
            FAR,
            VERY_FAR
    };

    /**
     * Returns the shared array itself rather than a copy, so writing into it changes the buckets
     * for every caller.
     */
    public static DistanceBucket[] values() {
        return VALUES;
    }

    private final int maxDistance;
    private final String label;

    /**
     * Private, so the four constants above are the only instances.
     */
    private DistanceBucket(int maxDistance, String label) {
        this.maxDistance = maxDistance;
        this.label = label;
    }

    String getLabel() {
        return label;
    }

    int getMaxDistance() {
        return maxDistance;
    }
}
