/*
 * Supplies localization objects for dependency wiring: createContentProvider delegates to
 * LocalizationFactory, and provideStateHolder returns the LocalizationStateHolder singleton, using
 * the given LocalizedStrings only to log its current locale.
 */
package com.solranex.uprlocalization

import com.solranex.uprlocalization.common.LocalizationConfig
import com.solranex.uprlocalization.common.LocalizationContextProvider
import timber.log.Timber

class LocalizationModule {

  fun createContentProvider(
    session: LocalizationContextProvider,
    configuration: LocalizationConfig
  ) = LocalizationFactory.create(session, configuration)

  fun provideStateHolder(contentProvider: LocalizedStrings): LocalizationStateHolder {
    Timber.d("contentProvider has the current Locale as ${contentProvider.currentLocale}")
    return LocalizationStateHolder
  }
}
