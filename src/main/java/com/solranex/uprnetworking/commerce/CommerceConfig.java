package com.solranex.uprnetworking.commerce;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.CacheHelper;
import com.solranex.uprnetworking.common.NullSafeConverterFactory;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.accesstoken.AccessTokenAuthenticator;
import com.solranex.uprnetworking.oauth.accesstoken.AccessTokenInterceptor;
import com.solranex.uprnetworking.oauth.apptoken.AppTokenAuthenticator;
import com.solranex.uprnetworking.oauth.apptoken.AppTokenInterceptor;
import com.solranex.uprnetworking.oauth.registeredtoken.RegisteredTokenAuthenticator;
import com.solranex.uprnetworking.oauth.registeredtoken.RegisteredTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.h;
import retrofit2.u;

/**
 * Chooses the auth scheme once at construction; that mode doubles as the request id.
 */
public class CommerceConfig implements RequestInfo {

    private int authMode;

    public CommerceConfig() {
        this(false);
    }

    /**
     * With forceApp true the mode is always 2, even for a registered user. The mode does not
     * follow later registration changes, so a new config is needed.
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
    public u.b getRetrofitBuilder() {
        // Each call builds a new OkHttp client and cache.
        return new u.b()
                .c(getBaseUrl())
                .b(new NullSafeConverterFactory())
                .a(h.d())
                .b(retrofit2.converter.gson.d.f())
                .b(retrofit2.converter.gson.a.f())
                .g(buildHttpClient().build());
    }

    public String getBaseUrl() {
        return NetworkManager.getInstance().getNetworkDelegate().getPlatform();
    }

    /**
     * Connect timeout is 15 s and read timeout is 60 s. The cache is added only when one could be
     * created.
     */
    public OkHttpClient.Builder buildHttpClient() {
        Cache cache = CacheHelper.createCache(NetworkManager.getInstance().getAppHost().getContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .followSslRedirects(true);

        if (cache != null) {
            builder.cache(cache);
        }

        Authenticator reauthenticator;

        // Registered user: registered token
        if (authMode == 1) {
            builder.addInterceptor(RegisteredTokenInterceptor.getInstance());
            reauthenticator = RegisteredTokenAuthenticator.getInstance();
        }

        // UPR auth provider: app token
        else if (NetworkManager.getInstance().getNetworkDelegate().getAuthType() == AuthProvider.UPR) {
            builder.addInterceptor(AppTokenInterceptor.getInstance());
            reauthenticator = AppTokenAuthenticator.getInstance();
        }

        // Otherwise: access token
        else {
            builder.addInterceptor(AccessTokenInterceptor.getInstance());
            reauthenticator = AccessTokenAuthenticator.getInstance();
        }

        // Exactly one authenticator is set, paired with the interceptor chosen above.
        builder.authenticator(reauthenticator);

        // Application interceptors run in the order they are added, so NetworkInterceptor sees the
        // auth and HeaderInterceptor headers.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new NetworkInterceptor());
        return builder;
    }
}
