/*
 * Provider of the Context held by the module, read through getContext on each get() call. A null
 * context fails with a NullPointerException.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final DataLayerModule module;

  public ContextFactory(DataLayerModule module) {
    this.module = module;
  }

    @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(DataLayerModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(DataLayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
