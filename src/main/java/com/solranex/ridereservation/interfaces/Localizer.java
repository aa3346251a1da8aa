/*
 * Formats a placeholder with string arguments into either plain text or styled Spanned text, and
 * reports a Locale.
 */
package com.solranex.ridereservation.interfaces;

import android.text.Spanned;

import java.util.Locale;

public interface Localizer {
    String format(String placeholder, String... args);

    Spanned formatHtml(String placeholder, String... args);

    Locale getLocale();
}
