package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Feature Unavailable Labels.
 */
public enum FeatureUnavailableLabels {
    /**
     * Both keys share the "feature_unavailable" prefix, and the message and CTA text are looked up
     * separately.
     */
    FEATURE_UNAVAILABLE_MESSAGE("com.solranex.snw.feature_unavailable.message"),
    FEATURE_UNAVAILABLE_CTA("com.solranex.snw.feature_unavailable.cta");

    private final String key;

    private FeatureUnavailableLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
