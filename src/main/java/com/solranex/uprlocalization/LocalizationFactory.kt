/*
 * Builds the app's LocalizedStrings: it checks that each seeded JSON file in the configuration is
 * present under the tridion assets folder and that the default locale is among the seeded entries,
 * then hands creation to LocalizationManager.
 */
package com.solranex.uprlocalization

import android.content.Context
import com.solranex.uprlocalization.common.LocalizationConfig
import com.solranex.uprlocalization.common.LocalizationContextProvider
import java.util.Locale

object LocalizationFactory {
  private fun isSeededLocaleAvailable(
    context: Context,
    seededAssetsList: Map<Locale, String>,
    defaultLocale: Locale
  ): Boolean {
    return try {
      // An empty map folds to true but still fails the containsKey check, and any exception while
      // listing assets counts as unavailable.
      seededAssetsList.map { (_, value) ->
        context.assets.list("tridion")?.contains("$value.json") ?: false
      }.fold(true, { acc, value -> acc && value }) &&
          seededAssetsList.containsKey(defaultLocale)
    } catch (ex: Exception) {
      false
    }
  }

  fun create(
    applicationSession: LocalizationContextProvider,
    configuration: LocalizationConfig
  ): LocalizedStrings {
    val context = applicationSession.context
    if (!isSeededLocaleAvailable(context, configuration.localizedStrings, configuration.locale)) {
      throw RuntimeException("Seeded locale not available in seeded asset list.")
    }

    return LocalizationManager.run {
      // Arguments are positional: isReady is passed as preferSeeded and languageTag as
      // resortAreaId.
      initialize(
        applicationSession,
        configuration.localizedStrings, configuration.locale, configuration.isReady,
        configuration.languageTag
      )
    }
  }
}
