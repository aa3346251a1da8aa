package com.solranex.uprlocalization.common

import androidx.core.os.LocaleListCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

/**
 * Compares stored publish dates and picks the best supported locale for the device's language
 * preferences.
 */
object LocaleResolver {
  // Format of the last publish date of a locale, stored as an ISO date
  private val isoDateFormat by lazy {
    // ZZZ reads a numeric offset such as +0000, and Locale.US keeps parsing the same whatever the
    // device locale is.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.US)
  }

  /**
   * Determines if a date is later than another date.
   * @param newDateString - The date string to check if its more recent
   * @param oldDateString - The date string relative to newDate.
   * @return True if parsing was successful and the newDate is later than the oldDate;
   * otherwise false.
   */
  fun isNewerDate(newDateString: String, oldDateString: String): Boolean = try {
    // A string that can't be parsed, including the empty string stored when no date exists, throws
    // ParseException, so the result is false.
    val newDate = isoDateFormat.parse(newDateString)
    val oldDate = isoDateFormat.parse(oldDateString)

    // Check to make sure the parsing was successful
    newDate != null && oldDate != null && newDate.after(oldDate)
  } catch (e: ParseException) {
    Timber.e(e, "Failed to parse the dates.")
    false
  }

  /**
   * Retrieves the preferred languages configured on the user's device.
   *
   * @return The language tags, separated by commas (e.g., "en-US,es-MX").
   */
  fun getDeviceLanguageTags(): String =
    LocaleListCompat.getAdjustedDefault().toLanguageTags()

  /**
   * Resolves the best matching locale from the supported list.
   *
   * @param supportedLocaleList - A set of supported locale tags (e.g., `"en-US"`, `"fr-CA"`, etc.).
   * @param defaultLocale - The default locale to return if no matching locale is found.
   * @return The best matching locale from the supported list or the default if not found.
   */
  fun resolveLocale(supportedLocaleList: Set<String>, defaultLocale: Locale): Locale {
    // Map each language code to the set of its supported country codes
    val lookupTable = mutableMapOf<String, LinkedHashSet<String>>()
    supportedLocaleList.forEach { locale ->
      Locale.forLanguageTag(locale).run {
        // A tag without a region, such as "fr", stores an empty country. Insertion order is kept,
        // so first() is the country added first.
        lookupTable[language]?.add(country) ?: lookupTable.put(language, linkedSetOf(country))
      }
    }

    // Device tags come in preference order, and the first language found in the table wins.
    val localeTagList = getDeviceLanguageTags().split(",")

    localeTagList.forEach { tag ->
      val locale = Locale.forLanguageTag(tag)
      if (lookupTable.containsKey(locale.language)) {
        val languages = lookupTable[locale.language] ?: mutableSetOf()
        if (languages.contains(locale.country)) {
          // Only language and region are kept, so a script such as Hant in "zh-Hant-TW" is
          // dropped.
          return Locale.Builder().setLanguage(locale.language).setRegion(locale.country).build()
        } else {
          if (languages.isEmpty()) {
            languages.add("")
          }
          // If the region isn't supported, the first supported country is used. For example,
          // device "es-AR" with {"es-MX","es-ES"} gives es-MX, and an empty country gives plain
          // "es".
          return Locale.Builder().setLanguage(locale.language).setRegion(languages.first()).build()
        }
      }
    }
    return defaultLocale
  }
}
