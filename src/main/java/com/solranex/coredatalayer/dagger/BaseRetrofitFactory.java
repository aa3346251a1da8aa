/*
 * Provider of a Retrofit built by the module's provideBaseRetrofit from a
 * DefaultHeadersInterceptor and the AppConfiguration. Unlike RetrofitFactory, it takes no
 * TokenInterceptor or TokenAuthenticator. Each get() resolves both inputs again and calls the
 * module again, with no caching in this class.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.network.DefaultHeadersInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseRetrofitFactory implements Provider<Retrofit> {
  private final DataLayerModule module;

  private final Provider<DefaultHeadersInterceptor> httpClientProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  public BaseRetrofitFactory(DataLayerModule module,
      Provider<DefaultHeadersInterceptor> httpClientProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

    @Override
  public Retrofit get() {
    return provideBaseRetrofit(module, httpClientProvider.get(), coreConfigProvider.get());
  }

  public static BaseRetrofitFactory create(DataLayerModule module,
      Provider<DefaultHeadersInterceptor> httpClientProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    return new BaseRetrofitFactory(module, httpClientProvider, coreConfigProvider);
  }

  public static Retrofit provideBaseRetrofit(DataLayerModule instance,
      DefaultHeadersInterceptor httpClient, AppConfiguration coreConfig) {
    // A null result from the module becomes a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit(httpClient, coreConfig));
  }
}
