package com.talbeza.orlandoresort.network;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solranex.uprnetworking.AppHost;
import com.solranex.uprnetworking.NetworkDelegate;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app host and network delegate that the data layer's tests hand to NetworkManager, with the
 * gateway and the commerce platform both at one MockWebServer on this machine. It issues app
 * tokens and answers each API path with the reply a test set for it.
 */
public final class AppBackend extends Dispatcher implements AppHost, NetworkDelegate {

    private static MockWebServer server;

    public final List<RecordedRequest> requests = new ArrayList<>();

    private final Map<String, MockResponse> replies = new HashMap<>();

    public static synchronized AppBackend install() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AppBackend backend = new AppBackend();
        server.setDispatcher(backend);
        setStatic(NetworkManager.class, "instance", null);
        setStatic(OAuthClient.class, "instance", null);
        NetworkManager.initialize(backend, backend);
        setStatic(TokenStore.class, "preferences", RuntimeEnvironment.getApplication()
                .getSharedPreferences("OAUTH_SHARED_PREFERENCES_FILE", Context.MODE_PRIVATE));
        AuthManager.getInstance().setState(0);
        return backend;
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Answers requests whose path (query included) starts with the given one. */
    public synchronized void reply(String path, int code, String body) {
        replies.put(path, new MockResponse().setResponseCode(code).setBody(body));
    }

    /** Adds headers (name, value, ...) to the replies set so far. */
    public synchronized void headers(String... namesAndValues) {
        for (MockResponse reply : replies.values()) {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                reply.setHeader(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
    }

    public synchronized List<String> apiPaths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (!request.getPath().endsWith("/oidc/connect/token")) {
                paths.add(request.getPath());
            }
        }
        return paths;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        if (path.endsWith("/oidc/connect/token")) {
            return new MockResponse().setBody(
                    "{\"access_token\":\"app-1\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
        }
        if (!"Bearer app-1".equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        // The longest matching path wins, so a resource and one below it can answer differently.
        String match = null;
        for (String prefix : replies.keySet()) {
            if (path.startsWith(prefix) && (match == null || prefix.length() > match.length())) {
                match = prefix;
            }
        }
        return match != null ? replies.get(match) : new MockResponse().setResponseCode(404);
    }

    // AppHost

    @Override
    public String getInstanceId() {
        return "test-instance";
    }

    @Override
    public void storeCredential(String credentialKey, String accessToken) {
    }

    @Override
    public boolean isRegistered() {
        return false;
    }

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public void resetSession() {
    }

    @Override
    public String getTokenKey() {
        return "token";
    }

    // NetworkDelegate

    @Override
    public String getClientId() {
        return "app-client";
    }

    @Override
    public String getClientSecret() {
        return "app-secret";
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return server.url("/").toString();
    }

    @Override
    public Map<String, String> buildRequestHeaders(String url, String method, Map<String, List<String>> multimap, byte[] bytes) {
        return null;
    }

    @Override
    public String getLocale() {
        return "en-US";
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public void onResponse(String url, Map<String, List<String>> multimap, byte[] bytes, int code) {
    }

    @Override
    public PackageInfo getPackageInfo() {
        return null;
    }

    @Override
    public String getPlatform() {
        return server.url("/").toString();
    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public AuthProvider getAuthType() {
        return AuthProvider.UPR;
    }

    @Override
    public String getGatewayHost() {
        return server.url("/").toString();
    }

    @Override
    public String getApiBaseUrl() {
        return "test-api-key";
    }

    @Override
    public boolean isProduction() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
