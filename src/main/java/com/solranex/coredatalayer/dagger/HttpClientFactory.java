/*
 * Provider of the DefaultHeadersInterceptor, which the module builds from the Context and the
 * AppConfiguration. The field named httpClientProvider elsewhere receives this interceptor, not an
 * HTTP client. Each get() resolves the context and then the configuration, calls
 * provideHeaderInterceptor, and rejects null with a NullPointerException. Nothing is cached in
 * this class.
 */
package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.network.DefaultHeadersInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Provider<DefaultHeadersInterceptor> {
  private final DataLayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  public HttpClientFactory(DataLayerModule module, Provider<Context> contextProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

    @Override
  public DefaultHeadersInterceptor get() {
    return provideHttpClient(module, contextProvider.get(), coreConfigProvider.get());
  }

  public static HttpClientFactory create(DataLayerModule module, Provider<Context> contextProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    return new HttpClientFactory(module, contextProvider, coreConfigProvider);
  }

  public static DefaultHeadersInterceptor provideHttpClient(DataLayerModule instance,
      Context context, AppConfiguration coreConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor(context, coreConfig));
  }
}
