/*
 * Lists button styles as primary, secondary and tertiary, each in a light and a dark form.
 */
package com.solranex.globaldesign.view.button;

public enum ButtonStyle {
    PRIMARY_LIGHT,
    PRIMARY_DARK,
    SECONDARY_LIGHT,
    SECONDARY_DARK,
    TERTIARY_LIGHT,
    TERTIARY_DARK
}
