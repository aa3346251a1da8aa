/*
 * Supplies per-app settings to the networking code, plus two hooks NetworkInterceptor uses: adding
 * request headers and observing each raw response.
 */
package com.solranex.uprnetworking;

import android.content.pm.PackageInfo;

import com.solranex.uprnetworking.oauth.AuthProvider;

import java.util.List;
import java.util.Map;

public interface NetworkDelegate {
    String getClientId();

    boolean isTestMode();

    String getBaseUrl();

    /**
     * Gets the request URL, method, header multimap and body bytes, which are null when the
     * request has no body; each returned entry with a non-null key and value is added as a header.
     */
    Map<String, String> buildRequestHeaders(String url, String method, Map<String, List<String>> multimap, byte[] bytes);

    String getLocale();

    boolean isLoggingEnabled();

    void onResponse(String url, Map<String, List<String>> multimap, byte[] bytes, int code);

    PackageInfo getPackageInfo();

    String getPlatform();

    boolean isAuthenticated();

    String getAccessToken();

    AuthProvider getAuthType();

    /**
     * Base URL of the OAuth gateway that issues the tokens.
     */
    String getGatewayHost();

    String getClientSecret();

    /**
     * Sent as the park-services API key header.
     */
    String getApiBaseUrl();

    boolean isProduction();

    boolean isDebug();
}
