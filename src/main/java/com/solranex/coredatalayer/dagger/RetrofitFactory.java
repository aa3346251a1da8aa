package com.solranex.coredatalayer.dagger;

import android.content.Context;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.network.DefaultHeadersInterceptor;
import com.solranex.coredatalayer.network.TokenAuthenticator;
import com.solranex.coredatalayer.network.TokenInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider of the authenticated Retrofit instance. It joins the Context, the TokenInterceptor, the
 * DefaultHeadersInterceptor, the TokenAuthenticator and the AppConfiguration. The field names
 * differ from the types they carry: apiAdapterProvider supplies the TokenInterceptor,
 * httpClientProvider the headers interceptor, and interceptorProvider the authenticator. Each
 * get() resolves all five and calls the module's provideAuthenticatedRetrofit, so whether the
 * instance is shared depends on the module or outer wiring.
 */
public final class RetrofitFactory implements Provider<Retrofit> {
  private final DataLayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenInterceptor> apiAdapterProvider;

  private final Provider<DefaultHeadersInterceptor> httpClientProvider;

  private final Provider<TokenAuthenticator> interceptorProvider;

  private final Provider<AppConfiguration> coreConfigProvider;

  public RetrofitFactory(DataLayerModule module, Provider<Context> contextProvider,
      Provider<TokenInterceptor> apiAdapterProvider,
      Provider<DefaultHeadersInterceptor> httpClientProvider,
      Provider<TokenAuthenticator> interceptorProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiAdapterProvider = apiAdapterProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

    @Override
  public Retrofit get() {
    // Resolution order follows the argument list. Because the token pieces come from the
    // AuthTokenRepository, the Retrofit passed to that repository must come from another provider.
    return provideRetrofit(module, contextProvider.get(), apiAdapterProvider.get(), httpClientProvider.get(), interceptorProvider.get(), coreConfigProvider.get());
  }

  public static RetrofitFactory create(DataLayerModule module, Provider<Context> contextProvider,
      Provider<TokenInterceptor> apiAdapterProvider,
      Provider<DefaultHeadersInterceptor> httpClientProvider,
      Provider<TokenAuthenticator> interceptorProvider,
      Provider<AppConfiguration> coreConfigProvider) {
    return new RetrofitFactory(module, contextProvider, apiAdapterProvider, httpClientProvider, interceptorProvider, coreConfigProvider);
  }

  public static Retrofit provideRetrofit(DataLayerModule instance, Context context,
      TokenInterceptor apiAdapter, DefaultHeadersInterceptor httpClient,
      TokenAuthenticator interceptor, AppConfiguration coreConfig) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRetrofit(context, apiAdapter, httpClient, interceptor, coreConfig));
  }
}
