/*
 * Builds the Retrofit setup for commerce calls, with the auth scheme chosen once at construction.
 * The constructor fixes authMode from forceApp and the host's registration status. buildHttpClient
 * then uses authMode to pick a matching token interceptor and Authenticator, and
 * getRetrofitBuilder wraps that client with the delegate's platform value as base URL.
 * NetworkManager must be initialized before construction, since getInstance throws otherwise and
 * both the constructor and the builders read it.
 */
package com.solranex.uprnetworking.commerce;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.CacheHelper;
import com.solranex.uprnetworking.common.NullSafeConverterFactory;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.apptoken.AppTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommerceConfig implements RequestInfo {

    private int authMode;

    public CommerceConfig() {
        this(false);
    }

    /**
     * forceApp overrides registration: forceApp=false with a registered host gives 1, while
     * forceApp=true gives 2 whether or not the host is registered.
     */
    public CommerceConfig(boolean forceApp) {
        // 1 for a registered user, otherwise 2
        authMode = !forceApp && NetworkManager.getInstance().getAppHost().isRegistered() ? 1 : 2;
    }

    @Override
    public int getRequestId() {
        return authMode;
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        // Retrofit asks converter factories in registration order, so NullSafeConverterFactory is
        // tried before Gson.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(new NullSafeConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(buildHttpClient().build());
    }

    public String getBaseUrl() {
        return NetworkManager.getInstance().getNetworkDelegate().getPlatform();
    }

    public OkHttpClient.Builder buildHttpClient() {
        Cache cache = CacheHelper.createCache(NetworkManager.getInstance().getAppHost().getContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .followSslRedirects(true);

        // CacheHelper may return null, in which case requests run without an HTTP cache.
        if (cache != null) {
            builder.cache(cache);
        }

        Authenticator reauthenticator;

        // Registered user: registered token
        if (authMode == 1) {
            builder.addInterceptor(com.solranex.uprnetworking.oauth.registeredtoken.TokenInterceptor.getInstance());
            reauthenticator = com.solranex.uprnetworking.oauth.registeredtoken.TokenAuthenticator.getInstance();
        }

        // UPR auth provider: app token
        else if (NetworkManager.getInstance().getNetworkDelegate().getAuthType() == AuthProvider.UPR) {
            builder.addInterceptor(AppTokenInterceptor.getInstance());
            reauthenticator = com.solranex.uprnetworking.oauth.apptoken.TokenAuthenticator.getInstance();
        }

        // Otherwise: access token
        else {
            builder.addInterceptor(com.solranex.uprnetworking.oauth.accesstoken.TokenInterceptor.getInstance());
            reauthenticator = com.solranex.uprnetworking.oauth.accesstoken.TokenAuthenticator.getInstance();
        }

        builder.authenticator(reauthenticator);

        // Added after the token interceptor, so these run later in the chain and see the request
        // it produced.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new NetworkInterceptor());
        return builder;
    }
}
