/*
 * Supplies the LocalizationContextProvider binding: every get asks
 * AppModule.provideLocalizationAdapter for a new AppLocalizationContextProvider built on the
 * module's stored context, and the static proxy throws through Dagger's null check if the module
 * returns null.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.uprlocalization.common.LocalizationContextProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalizationFactory implements Provider<LocalizationContextProvider> {
    private final AppModule module;

    public LocalizationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LocalizationContextProvider get() {
        return proxyLocalizationAdapter(module);
    }

    public static LocalizationFactory create(AppModule module) {
        return new LocalizationFactory(module);
    }

    public static LocalizationContextProvider proxyLocalizationAdapter(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalizationAdapter());
    }
}
