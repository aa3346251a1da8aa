/*
 * Read-only localization settings: language tag, locale, per-locale strings and a readiness flag.
 */
package com.solranex.uprlocalization.common;

import java.util.Locale;
import java.util.Map;

public interface LocalizationConfig {
  String getLanguageTag();
  Locale getLocale();
  Map<Locale, String> getLocalizedStrings();
  boolean isReady();
}
