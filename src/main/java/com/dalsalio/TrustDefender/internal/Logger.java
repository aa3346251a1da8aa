package com.dalsalio.TrustDefender.internal;

import android.util.Log;

/**
 * Log output of the device checks, tagged by the class that writes it.
 */
final class Logger {

    private Logger() {
    }

    static String getTag(Class<?> type) {
        return "TD/" + type.getSimpleName();
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
