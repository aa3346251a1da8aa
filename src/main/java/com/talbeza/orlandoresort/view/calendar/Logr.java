package com.talbeza.orlandoresort.view.calendar;

/**
 * Logging helper; logging is disabled, so calls do nothing.
 */
final class Logr {
    public static void d(String message, Object... args) {
    }
    /**
     * Matches message-only calls first, so no empty varargs array is built.
     */
    public static void d(String message) {
    }
}
