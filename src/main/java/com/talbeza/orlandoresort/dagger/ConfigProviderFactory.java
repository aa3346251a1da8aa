/*
 * Supplies the FeatureToggle binding: every get calls AppModule.provideConfig, which builds a new
 * DefaultFeatureToggle, and Dagger's null check throws rather than passing on a null.
 */
package com.talbeza.orlandoresort.dagger;

import com.talbeza.orlandoresort.config.FeatureToggle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProviderFactory implements Provider<FeatureToggle> {
    private final AppModule module;

    public ConfigProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FeatureToggle get() {
        return proxyConfig(module);
    }

    public static ConfigProviderFactory create(AppModule module) {
        return new ConfigProviderFactory(module);
    }

    public static FeatureToggle proxyConfig(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfig());
    }
}
