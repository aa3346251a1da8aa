/*
 * Supplies the LocalizationConfig binding by calling AppModule.provideCommonLocalization on every
 * get, so each request gets a new BrandLocalizationConfig; the static proxy wraps the call in
 * Dagger's null check, which throws if the module returns null.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.uprlocalization.common.LocalizationConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonLocalizationFactory implements Provider<LocalizationConfig> {
    private final AppModule module;

    public CommonLocalizationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LocalizationConfig get() {
        return proxyCommonLocalization(module);
    }

    public static CommonLocalizationFactory create(AppModule module) {
        return new CommonLocalizationFactory(module);
    }

    public static LocalizationConfig proxyCommonLocalization(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommonLocalization());
    }
}
