package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiListHeaderLabel;

/**
 * Minutes-before-show thresholds of the show-time headers, in ascending order in values().
 * ONE_TWENTY_OR_MORE uses Integer.MAX_VALUE, so every later show falls in the last bucket.
 */
class ShowTimeBucket {
    static ShowTimeBucket FIFTEEN_MIN = new ShowTimeBucket(15, PoiListHeaderLabel.SHOW_TIME_15_MIN.getKey());
    static ShowTimeBucket THIRTY_MIN = new ShowTimeBucket(30, PoiListHeaderLabel.SHOW_TIME_30_MIN.getKey());
    static ShowTimeBucket FORTY_FIVE_MIN = new ShowTimeBucket(45, PoiListHeaderLabel.SHOW_TIME_45_MIN.getKey());
    static ShowTimeBucket SIXTY_MIN = new ShowTimeBucket(60, PoiListHeaderLabel.SHOW_TIME_60_MIN.getKey());
    static ShowTimeBucket NINETY_MIN = new ShowTimeBucket(90, PoiListHeaderLabel.SHOW_TIME_90_MIN.getKey());
    static ShowTimeBucket ONE_TWENTY_MIN = new ShowTimeBucket(120, PoiListHeaderLabel.SHOW_TIME_120_MIN.getKey());
    static ShowTimeBucket ONE_TWENTY_OR_MORE = new ShowTimeBucket(Integer.MAX_VALUE, PoiListHeaderLabel.SHOW_TIME_120_OR_MORE_MIN.getKey());

    private static final ShowTimeBucket[] VALUES = new ShowTimeBucket[] {
            FIFTEEN_MIN,
            THIRTY_MIN,
            FORTY_FIVE_MIN,
            SIXTY_MIN,
            NINETY_MIN,
            ONE_TWENTY_MIN,
            ONE_TWENTY_OR_MORE
    };

    public static ShowTimeBucket[] values() {
        return VALUES;
    }

    private final int minutes;
    private final String label;

    private ShowTimeBucket(int minutes, String label) {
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
