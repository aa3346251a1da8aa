package com.talbeza.orlandoresort.config;

/**
 * Indicates a class type that can be toggled on or off.
 */
public interface FeatureToggle {
    /**
     * Gives the current state. Callers should ask again on each check rather than keep the result.
     */
    boolean isEnabled();
}
