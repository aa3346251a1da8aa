/*
 * Provider that produces a TokenInterceptor from an AuthTokenRepository and the AppConfiguration.
 * Despite its name, the field apiServiceProvider supplies the AuthTokenRepository. Each get()
 * resolves both dependencies and asks the module for a new result; nothing is cached here.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.network.AuthTokenRepository;
import com.solranex.coredatalayer.network.TokenInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiAdapterFactory implements Provider<TokenInterceptor> {
  private final DataLayerModule module;

  private final Provider<AuthTokenRepository> apiServiceProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  public ApiAdapterFactory(DataLayerModule module,
      Provider<AuthTokenRepository> apiServiceProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

    @Override
  public TokenInterceptor get() {
    // The arguments are evaluated left to right, so the repository is resolved before the
    // configuration.
    return provideApiAdapter(module, apiServiceProvider.get(), coreConfigProvider.get());
  }

  public static ApiAdapterFactory create(DataLayerModule module,
      Provider<AuthTokenRepository> apiServiceProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    return new ApiAdapterFactory(module, apiServiceProvider, coreConfigProvider);
  }

  public static TokenInterceptor provideApiAdapter(DataLayerModule instance,
      AuthTokenRepository apiService, AppConfiguration coreConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor(apiService, coreConfig));
  }
}
