/*
 * Dagger factory that builds LocalizedStrings by calling LocalizationModule.createContentProvider
 * with a context provider and a config taken from their Providers. The constructor and create only
 * store the three inputs, and get delegates to the static provideClient. Nothing is cached, so
 * each get returns whatever the module produces at that moment.
 */
package com.solranex.uprlocalization;

import com.solranex.uprlocalization.common.LocalizationConfig;
import com.solranex.uprlocalization.common.LocalizationContextProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalizationClientFactory implements Provider {
  private final LocalizationModule module;

  private final Provider<LocalizationContextProvider> contextProvider;

  private final Provider<LocalizationConfig> configProvider;

  public LocalizationClientFactory(LocalizationModule module,
      Provider<LocalizationContextProvider> contextProvider, Provider<LocalizationConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocalizedStrings get() {
    // The providers are dereferenced here rather than in the constructor, so fresh values are
    // fetched on every get call.
    return provideClient(module, contextProvider.get(), configProvider.get());
  }

  public static LocalizationClientFactory create(LocalizationModule module,
      Provider<LocalizationContextProvider> contextProvider, Provider<LocalizationConfig> configProvider) {
    return new LocalizationClientFactory(module, contextProvider, configProvider);
  }

  public static LocalizedStrings provideClient(LocalizationModule instance,
      LocalizationContextProvider contextProvider, LocalizationConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, as Dagger
    // requires for non-nullable provisions.
    return Preconditions.checkNotNullFromProvides(instance.createContentProvider(contextProvider, config));
  }
}
