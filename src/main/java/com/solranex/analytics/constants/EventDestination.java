package com.solranex.analytics.constants;

/**
 * Destination for outgoing Analytics events.
 */
public enum EventDestination {
    /**
     * NONE is declared first, so its ordinal is 0. Reordering the constants changes ordinal
     * values.
     */
    NONE,
    EVENT_HUB
}
