package com.solranex.uprlocalization;

import dagger.internal.b;

import javax.inject.Provider;

public final class LocalizationServiceFactory implements Provider {
  /**
   * Holds no state; it forwards the strings to module.provideStateHolder.
   */
  public static LocalizationStateHolder provideService(LocalizationModule instance,
      LocalizedStrings provider) {
    return b.c(instance.provideStateHolder(provider));
  }
}
