/*
 * Builds hash codes by folding values into a running int, multiplying by 37 and adding, and walks
 * arrays element by element.
 */
package com.talbeza.orlandoresort.utils;

import java.lang.reflect.Array;

import timber.log.Timber;

public final class HashCodeUtils {
    private static int scaleHash(int i) {
        return 37 * i;
    }

    public static int combineHash(int init, int other) {
        logDebug("int...");
        // Int arithmetic wraps silently on overflow.
        return scaleHash(init) + other;
    }

    /**
     * hashObject(17, new int[]{1, 2}) gives 37*17+1 = 630, then 37*630+2 = 23312; an empty array
     * returns init unchanged, and null adds 0.
     */
    public static int hashObject(int init, Object obj) {
        int result = init;

        if (obj == null) {
            result = combineHash(result, 0);
        } else {
            if (!isArray(obj)) {
                result = combineHash(result, obj.hashCode());
            } else {
                int length = Array.getLength(obj);
                for (int idx = 0; idx < length; ++idx) {
                    Object item = Array.get(obj, idx);
                    if (item != obj) { // Avoid self reference recursion
                        result = hashObject(result, item);
                    }
                }
            }
        }
        return result;
    }

    private static boolean isArray(Object obj) {
        return obj.getClass().isArray();
    }

    private static void logDebug(String message) {
        Timber.d(message);
    }

}
