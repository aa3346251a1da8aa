/*
 * Provider of the ParkDataRepository. It combines five dependencies: a Retrofit instance, the
 * Context, the AppConfiguration, the EnvironmentProvider and the CoreDatabase. get() resolves all
 * five providers on each call and passes them to the module's provideDataRepository. Which
 * Retrofit arrives depends on the provider wired in here. A null result is turned into a
 * NullPointerException.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.EnvironmentProvider;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.solranex.coredatalayer.persistence.ParkDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersistenceFactory implements Provider<ParkDataRepository> {
  private final DataLayerModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<CoreDatabase> databaseProvider;

  public PersistenceFactory(DataLayerModule module, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider, Provider<AppConfiguration> coreConfigProvider,
      Provider<EnvironmentProvider> environmentProvider, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.environmentProvider = environmentProvider;
    this.databaseProvider = databaseProvider;
  }

    @Override
  public ParkDataRepository get() {
    // The providers are resolved in argument order: Retrofit, context, configuration, environment,
    // database.
    return providePersistence(module, retrofitProvider.get(), contextProvider.get(), coreConfigProvider.get(), environmentProvider.get(), databaseProvider.get());
  }

  public static PersistenceFactory create(DataLayerModule module, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider, Provider<AppConfiguration> coreConfigProvider,
      Provider<EnvironmentProvider> environmentProvider, Provider<CoreDatabase> databaseProvider) {
    return new PersistenceFactory(module, retrofitProvider, contextProvider, coreConfigProvider, environmentProvider, databaseProvider);
  }

  /**
   * Static entry that lets callers pass instances directly. It shares the same null check as
   * get().
   */
  public static ParkDataRepository providePersistence(DataLayerModule instance,
      Retrofit retrofit, Context context, AppConfiguration coreConfig, EnvironmentProvider environment,
      CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(retrofit, context, coreConfig, environment, database));
  }
}
