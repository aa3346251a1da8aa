package com.solranex.analytics.constants;

/**
 * Supported analytics providers.
 */
public enum  AnalyticsProvider {
    /**
     * Declaration order sets ordinal() and compareTo. The first constant has ordinal 0.
     */
    ADOBE,
    RTOASTER
}
