/*
 * Trims a string, then replaces each character that is not an ASCII letter (city mode) or not an
 * ASCII letter or digit with the replacement.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String replaceInvalidChars(String textToReplace, String replacement, boolean isCity) {
        // A null input throws NullPointerException here.
        String removeStart = textToReplace.trim();
        if (!TextUtils.isEmpty(removeStart)) {
            String regEx = isCity ? "[^a-zA-Z]" : "[^a-zA-Z0-9]";
            removeStart = removeStart.replaceAll(regEx, replacement);
        }
        return removeStart;
    }
}
