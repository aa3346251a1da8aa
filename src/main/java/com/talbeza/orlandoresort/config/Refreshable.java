package com.talbeza.orlandoresort.config;

/**
 * Indicates a class type that can refresh.
 */
public interface Refreshable {
    /**
     * Re-reads the implementer's state. The interface sets no rule on threading or on failure.
     */
    void refresh();
}
