/*
 * Provider of the module's AppConfiguration, read through getConfiguration on every get(). A null
 * configuration raises a NullPointerException instead of being handed on.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.AppConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreConfigFactory implements Provider<AppConfiguration> {
  private final DataLayerModule module;

  public CoreConfigFactory(DataLayerModule module) {
    this.module = module;
  }

    @Override
  public AppConfiguration get() {
    return provideCoreConfig(module);
  }

  public static CoreConfigFactory create(DataLayerModule module) {
    return new CoreConfigFactory(module);
  }

  public static AppConfiguration provideCoreConfig(DataLayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getConfiguration());
  }
}
