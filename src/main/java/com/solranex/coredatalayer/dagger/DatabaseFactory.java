/*
 * Provider of the CoreDatabase, built by the module's provideDatabase from a Context taken from
 * the injected provider. Each get() repeats both steps, so reuse depends on the module or on
 * whoever wraps this provider. A null database throws a NullPointerException.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.persistence.CoreDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider<CoreDatabase> {
  private final DataLayerModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DataLayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

    @Override
  public CoreDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DataLayerModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static CoreDatabase provideDatabase(DataLayerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
