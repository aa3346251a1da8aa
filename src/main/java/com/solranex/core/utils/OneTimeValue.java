package com.solranex.core.utils;

/**
 * Holds a value that can be taken only once; later calls to {@link #consume()} return null.
 */
public class OneTimeValue<T> {
    private final T value;
    private boolean consumed;

    public OneTimeValue(T value) {
        this.value = value;
    }

    /**
     * Not synchronized. A null stored value looks the same as an already-consumed one.
     */
    public final T consume() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return value;
        }
    }

}
