/*
 * Factory that turns a LocalizedStrings from its Provider into a LocalizationStateHolder through
 * LocalizationModule.provideStateHolder. It chains after LocalizationClientFactory when that
 * factory is wired in as the provider.
 */
package com.solranex.uprlocalization;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalizationServiceFactory implements Provider {
  private final LocalizationModule module;

  private final Provider<LocalizedStrings> providerProvider;

  public LocalizationServiceFactory(LocalizationModule module,
      Provider<LocalizedStrings> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocalizationStateHolder get() {
    // Fetches a LocalizedStrings on each call; any caching depends on the provider supplied.
    return provideService(module, providerProvider.get());
  }

  public static LocalizationServiceFactory create(LocalizationModule module,
      Provider<LocalizedStrings> providerProvider) {
    return new LocalizationServiceFactory(module, providerProvider);
  }

  public static LocalizationStateHolder provideService(LocalizationModule instance,
      LocalizedStrings provider) {
    // Throws a NullPointerException if provideStateHolder returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStateHolder(provider));
  }
}
