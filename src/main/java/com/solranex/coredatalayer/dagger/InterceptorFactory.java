/*
 * Provider of the TokenAuthenticator, which the module builds from the AuthTokenRepository. The
 * class name says interceptor, but its result is the authenticator that RetrofitFactory takes as
 * interceptorProvider. Each get() resolves the repository again before calling
 * provideAuthenticator.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.network.AuthTokenRepository;
import com.solranex.coredatalayer.network.TokenAuthenticator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorFactory implements Provider<TokenAuthenticator> {
  private final DataLayerModule module;

  private final Provider<AuthTokenRepository> apiServiceProvider;

  public InterceptorFactory(DataLayerModule module,
      Provider<AuthTokenRepository> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

    @Override
  public TokenAuthenticator get() {
    return provideInterceptor(module, apiServiceProvider.get());
  }

  public static InterceptorFactory create(DataLayerModule module,
      Provider<AuthTokenRepository> apiServiceProvider) {
    return new InterceptorFactory(module, apiServiceProvider);
  }

  public static TokenAuthenticator provideInterceptor(DataLayerModule instance,
      AuthTokenRepository apiService) {
    // A null authenticator from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(apiService));
  }
}
