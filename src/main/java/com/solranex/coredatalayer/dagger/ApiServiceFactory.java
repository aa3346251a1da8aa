/*
 * Provider that builds the AuthTokenRepository from four dependencies: a Retrofit instance, the
 * Context, the AppConfiguration and the CoreDatabase. All four come from injected providers, and
 * get() resolves them on every call. The static provideApiService then passes them to the module's
 * provideAuthRepository. The module stays the single place that decides how the repository is
 * built; this class only gathers inputs and rejects a null result.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.network.AuthTokenRepository;
import com.solranex.coredatalayer.persistence.CoreDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * AuthTokenRepository feeds TokenInterceptor and TokenAuthenticator, which RetrofitFactory
 * consumes. The Provider<Retrofit> given here therefore cannot be RetrofitFactory without forming a
 * dependency cycle.
 */
public final class ApiServiceFactory implements Provider<AuthTokenRepository> {
  private final DataLayerModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  private final Provider<CoreDatabase> databaseProvider;

  public ApiServiceFactory(DataLayerModule module, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider, Provider<AppConfiguration> coreConfigProvider,
      Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.databaseProvider = databaseProvider;
  }

    @Override
  public AuthTokenRepository get() {
    // The providers are called in argument order (Retrofit, Context, configuration, database), so
    // any side effects of resolving them happen in that order.
    return provideApiService(module, retrofitProvider.get(), contextProvider.get(), coreConfigProvider.get(), databaseProvider.get());
  }

  public static ApiServiceFactory create(DataLayerModule module, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider, Provider<AppConfiguration> coreConfigProvider,
      Provider<CoreDatabase> databaseProvider) {
    return new ApiServiceFactory(module, retrofitProvider, contextProvider, coreConfigProvider, databaseProvider);
  }

  public static AuthTokenRepository provideApiService(DataLayerModule instance, Retrofit retrofit,
      Context context, AppConfiguration coreConfig, CoreDatabase database) {
    // Can be called directly with ready instances, bypassing the providers; a null from the module
    // still raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(retrofit, context, coreConfig, database));
  }
}
