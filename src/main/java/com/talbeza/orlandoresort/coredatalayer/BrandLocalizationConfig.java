/*
 * Supplies localization settings: a fixed language tag, plus the locale and the per-locale string
 * map taken from AppLocales. Readiness is not tracked here but delegated to AppConfig.isReady.
 */
package com.talbeza.orlandoresort.coredatalayer;

import com.talbeza.orlandoresort.AppLocales;
import com.talbeza.orlandoresort.config.AppConfig;
import com.solranex.uprlocalization.common.LocalizationConfig;

import java.util.Locale;
import java.util.Map;

public class BrandLocalizationConfig implements LocalizationConfig {

    @Override
    public String getLanguageTag() {
        return "USH";
    }

    @Override
    public Locale getLocale() {
        return AppLocales.LOCALE;
    }

    @Override
    public Map<Locale, String> getLocalizedStrings() {
        return AppLocales.LOCALIZED_STRINGS;
    }

    @Override
    public boolean isReady() {
        return AppConfig.isReady();
    }
}
