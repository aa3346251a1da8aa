package com.talbeza.orlandoresort.controller.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talbeza.orlandoresort.AppLocales;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.solranex.uprnetworking.NetworkDelegate;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's settings and hooks for the network layer (com.solranex.uprnetworking): the addresses
 * and client of {@link NetworkSettings}, the build's environment from {@link AppConfig}, and the
 * guest's sign-in state from {@link AccountState}. Requests authenticate with the app token of
 * the resort's own gateway.
 */
public class AppNetworkDelegate implements NetworkDelegate {

    private final Context context;
    private final NetworkSettings settings;

    public AppNetworkDelegate(Context context, NetworkSettings settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    @Override
    public String getClientId() {
        return settings.getClientId();
    }

    @Override
    public boolean isTestMode() {
        return !AppConfig.isProd();
    }

    @Override
    public String getBaseUrl() {
        return settings.getCommercePlatform();
    }

    /**
     * The commerce headers are set by the network layer's own interceptors; the app adds none.
     */
    @Override
    public Map<String, String> buildRequestHeaders(String url, String method, Map<String, List<String>> multimap, byte[] bytes) {
        return Collections.emptyMap();
    }

    @Override
    public String getLocale() {
        return AppLocales.LOCALIZED_STRINGS.get(AppLocales.LOCALE);
    }

    @Override
    public boolean isLoggingEnabled() {
        return AppConfig.isDebug();
    }

    @Override
    public void onResponse(String url, Map<String, List<String>> multimap, byte[] bytes, int code) {
        if (isLoggingEnabled()) {
            Timber.d("%d %s", code, url);
        }
    }

    @Override
    public PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getPlatform() {
        return settings.getCommercePlatform();
    }

    @Override
    public boolean isAuthenticated() {
        return AccountState.isLoggedIn();
    }

    @Override
    public String getAccessToken() {
        OAuthToken token = TokenStore.getAccessToken();
        return token == null ? null : token.getToken();
    }

    @Override
    public AuthProvider getAuthType() {
        return AuthProvider.UPR;
    }

    @Override
    public String getGatewayHost() {
        return settings.getGatewayHost();
    }

    @Override
    public String getClientSecret() {
        return settings.getClientSecret();
    }

    @Override
    public String getApiBaseUrl() {
        return settings.getApiKey();
    }

    @Override
    public boolean isProduction() {
        return AppConfig.isProd();
    }

    @Override
    public boolean isDebug() {
        return AppConfig.isDebug();
    }
}
