package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Accessibility labels.
 */
public enum AccessibilityLabels {
    /**
     * The description key extends the test_seat key with ".description", so the two strings differ
     * only by that suffix.
     */
    ACCESSIBILITY_TEST_SEAT_DESCRIPTION("com.solranex.poi.accessibility.test_seat.description"),
    ACCESSIBILITY_TEST_SEAT("com.solranex.poi.accessibility.test_seat");

    private final String key;

    private AccessibilityLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}
