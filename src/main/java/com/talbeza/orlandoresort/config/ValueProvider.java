package com.talbeza.orlandoresort.config;

/**
 * Supplies a config value.
 */
public interface ValueProvider<T> {
    /**
     * Called each time a value is needed. Nothing here requires the value to be cached.
     */
    T getValue();
}
