/*
 * Holds one locale's key-to-text map and serves lookups as plain, formatted, plural, uppercased,
 * HTML or pair-replaced text. setLocaleData swaps the locale and map together, republishes the map
 * through LiveData and chooses the plural rules used before Android N.
 */
package com.solranex.uprlocalization

import android.icu.text.PluralRules
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.solranex.uprlocalization.plural.EnglishPluralRules
import com.solranex.uprlocalization.plural.PluralRule
import com.solranex.uprlocalization.plural.PluralRules2
import java.util.HashMap
import java.util.Locale

class LocalizedStrings(
  private val keyFallback: Boolean
) {
  internal var strings: Map<String, String> = HashMap()
  private val stringsLiveData = MutableLiveData<Map<String, String>>()
  private var pluralRules: PluralRule = PluralRules2()
  var currentLocale = ""

  private fun getPluralKeySuffix(number: Double): String? {
    return pluralRules.categoryFor(number)
  }

  fun getHtml(
    key: String,
    vararg replacementValues: String
  ): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(
        getString(key, *replacementValues), Html.FROM_HTML_MODE_COMPACT
      )
    } else {
      @Suppress("DEPRECATION")
      Html.fromHtml(getString(key, *replacementValues))
    }
  }

  fun getPlural(
    key: String,
    number: Double,
    vararg replacementValues: String
  ): String {
    // From Android N, ICU picks the category for currentLocale, e.g. 1.0 in en gives "one", so key
    // "seats" reads "seats.one"; older versions use the stored rules.
    val pluralSuffix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      PluralRules.forLocale(Locale.forLanguageTag(currentLocale)).select(number)
    } else {
      getPluralKeySuffix(number)
    }
    return getString("$key.$pluralSuffix", *replacementValues)
  }

  fun getString(
    key: String,
    vararg replacementValues: String
  ): String {

    var value = strings[key]
    // A missing key returns the key itself when keyFallback is set, otherwise an empty string.
    value = value ?: if (keyFallback) key else ""

    // Example: "%s rides" with "3" gives "3 rides"; any format error returns the text unformatted.
    try {
      value = String.format(Locale.forLanguageTag(currentLocale), value, *replacementValues)
    } catch (ex: Exception) {}

    return value
  }

  fun getStringWithReplacements(
    key: String,
    defaultIfEmpty: String?,
    vararg replacementValues: Pair<String, String>
  ): String {
    // defaultIfEmpty applies only when the key is absent; replacements are literal, case-sensitive
    // and applied in order, e.g. "{count} seats" with ("{count}", "3") gives "3 seats".
    var value = strings[key] ?: if (defaultIfEmpty != null) defaultIfEmpty else if (keyFallback) key else ""
    replacementValues.forEach {
      it.first?.let { key ->
        if (!key.isBlank()) {
          it.second?.let { replacement ->
            value = value.replace(key, replacement, false)
          }
        }
      }
    }

    return value
  }

  fun getStringWithPairs(
    key: String,
    vararg replacementValues: Pair<String, String>
  ) = getStringWithReplacements(
    key,
    null as String?,
    *replacementValues
  )

  fun getUpperCaseString(
    key: String,
    vararg replacementValues: String
  ): String {
    return getString(key, *replacementValues)
      .uppercase(Locale.forLanguageTag(currentLocale))
  }

  fun setLocaleData(locale: String, map: Map<String, String>) {
    currentLocale = locale
    strings = map
    // setValue must run on the main thread; LocalizationManager calls this from main-thread
    // callbacks.
    stringsLiveData.setValue(strings)
    updatePluralRules()
  }

  private fun updatePluralRules() {
    // en-US gets EnglishPluralRules, and every other tag gets a fresh PluralRules2.
    pluralRules = if (currentLocale == Locale.US.toLanguageTag()) {
      EnglishPluralRules
    } else {
      PluralRules2()
    }
  }
}
