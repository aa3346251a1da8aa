/*
 * Provider of the EnvironmentProvider, taken from the module's getSession. The session object
 * therefore serves as the environment source. It is re-read on each get(), and null is rejected
 * with a NullPointerException.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.EnvironmentProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentProviderFactory implements Provider<EnvironmentProvider> {
  private final DataLayerModule module;

  public EnvironmentProviderFactory(DataLayerModule module) {
    this.module = module;
  }

    @Override
  public EnvironmentProvider get() {
    return provideEnvironmentProvider(module);
  }

  public static EnvironmentProviderFactory create(DataLayerModule module) {
    return new EnvironmentProviderFactory(module);
  }

  public static EnvironmentProvider provideEnvironmentProvider(DataLayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSession());
  }
}
