package com.solranex.uprlocalization.common

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import java.io.File
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

object LocalizationPrefs {
  // The following are shared preference files for Localization.
  private val preferenceFileNames =
    arrayOf("LOCALIZATION_METADATA_SHARED_PREF_FILE", "LOCALIZATION_SHARED_PREFERENCE_FILE")

  /**
   * The key must be the same tag form as Locale.toLanguageTag(), because that is what the readers
   * pass in.
   */
  private fun readLocaleStrings(context: Context?, sharedPrefKey: String): Map<String, String>? = try {
    context?.getSharedPreferences("LOCALIZATION_SHARED_PREFERENCE_FILE_$sharedPrefKey", Context.MODE_PRIVATE)
      ?.all
      ?.let {
        // Generics are erased, so this checks only that the value is a Map, not that its entries
        // are strings.
        it as? Map<String, String>
      }
  } catch (e: Exception) {
    // Any failure reads as null, the same as a null context.
    null
  }

  fun getAvailableLanguages(context: Context): Set<String>? = context.getSharedPreferences(
    "LOCALIZATION_METADATA_SHARED_PREF_FILE_V2",
    Context.MODE_PRIVATE,
  ).getStringSet("LOCALIZATION_AVAILABLE_LANGUAGES", null)

  fun getLocaleStrings(context: Context, locale: Locale): Map<String, String>? =
    readLocaleStrings(context, locale.toLanguageTag())

  /**
   * Resolves the locale from the user's preferred languages and the available languages, falling back
   * to the default locale if none of them match, and fetches the strings stored for it. Returns null if
   * no strings have been stored for the resolved locale.
   */
  fun loadLocaleWithStrings(context: Context, defaultLocale: Locale): Pair<Locale, Map<String, String>>? {
    val supportedLocaleList = getAvailableLanguages(context)
    // With no stored languages, the table is empty and defaultLocale is returned.
    val resolvedLocale = LocaleResolver.resolveLocale(supportedLocaleList ?: linkedSetOf(), defaultLocale)
    val localeStrings = readLocaleStrings(context, resolvedLocale.toLanguageTag())
    return localeStrings?.let { resolvedLocale to it }
  }

  /**
   * This returns "" when no date is stored, which isNewerDate treats as unparseable.
   */
  fun getLastPublishedAt(context: Context, locale: String): String =
    context.getSharedPreferences(
      "LOCALIZATION_METADATA_SHARED_PREF_FILE_V2",
      Context.MODE_PRIVATE,
    ).getString(locale, null)
      ?: ""

  /**
   * Stores the localized text data into SharedPreferences as strings for a given locale.
   *
   * @param context - The Android context.
   * @param sharedPrefKey - The key used to namespace SharedPreferences for the given locale.
   * @param jsonObject - A JSON object representing a map of key-value pairs (text resources).
   */
  fun saveLocalizedStrings(context: Context, sharedPrefKey: String, jsonObject: JSONObject) {
    // Store localized strings, replacing the previously stored ones
    context.getSharedPreferences(
      "LOCALIZATION_SHARED_PREFERENCE_FILE_$sharedPrefKey",
      Context.MODE_PRIVATE,
    ).let { pref ->
      val localizedStrings = jsonObject
        .toString()
        .let(::parseJsonToMap)
      pref.edit {
        // Clearing first drops keys that are absent from the new payload. If parsing fails, the
        // locale's file ends up empty.
        clear()
        localizedStrings.forEach { (key, value) -> putString(key, value) }
      }
    }
    // Store LastPublishDate metadata for future locale updates
    context.getSharedPreferences(
      "LOCALIZATION_METADATA_SHARED_PREF_FILE_V2",
      Context.MODE_PRIVATE,
    ).let { pref ->
      pref.edit {
        val currentAvailableLanguages = pref.getStringSet("LOCALIZATION_AVAILABLE_LANGUAGES", null)
          ?: mutableSetOf()
        // Because this is a set, saving the same key again adds no duplicate.
        currentAvailableLanguages.add(sharedPrefKey)
        putStringSet("LOCALIZATION_AVAILABLE_LANGUAGES", currentAvailableLanguages)
        // A payload without LastPublishedAt stores "".
        putString(sharedPrefKey, jsonObject.optString("LastPublishedAt", ""))
      }
    }
  }

  private fun parseJsonToMap(json: String): Map<String, String> = try {
    val typeToken = object : TypeToken<Map<String, String>>() {}.type
    Gson().fromJson(json, typeToken)
  } catch (exception: JsonSyntaxException) {
    Timber.d(exception.message.toString())
    mapOf()
  }

  /**
   * Only the unsuffixed legacy file names are removed. The _V2 metadata file and the per-locale
   * files are kept.
   */
  fun clearLegacyPreferences(context: Context) {
    for (fileName in preferenceFileNames) {
      // deleteSharedPreferences needs API 24. Older versions delete the XML file under
      // shared_prefs directly.
      if (Build.VERSION.SDK_INT >= 24) {
        // Use the new API for Android 7.0 (Nougat) and above
        context.deleteSharedPreferences(fileName)
      } else {
        // Fallback approach for older versions
        try {
          val file = File("${context.filesDir.parent}/shared_prefs/$fileName.xml")
          if (file.exists()) {
            file.delete()
          }
        } catch (e: Exception) {
          Timber.d("Unable to delete preference")
        }
      }
    }
  }
}
