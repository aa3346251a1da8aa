package com.solranex.uprnetworking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app host and network delegate that the tests hand to NetworkManager, with every base URL
 * pointed at one MockWebServer on this machine. Its dispatcher acts as the gateway: it issues OAuth
 * tokens to the app's client, refreshes user tokens, and answers API calls that carry a token it
 * issued and has not revoked.
 */
public final class TestBackend extends Dispatcher implements AppHost, NetworkDelegate {
    public static final String CLIENT_ID = "app-client";
    public static final String CLIENT_SECRET = "app-secret";

    private static MockWebServer server;

    public final List<RecordedRequest> requests = new ArrayList<>();
    /** The request bodies that the network layer handed over to be signed, as text. */
    public final List<String> bodiesToSign = new ArrayList<>();
    public String gatewayHost;
    public boolean registered;
    public boolean tokenEndpointDown;
    /** The label set (a JSON object) and Content-Language that the labels endpoint answers with. */
    public String labelsJson = "{}";
    public String labelsLanguage = "en-US";

    private final Set<String> liveTokens = new HashSet<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int issued;

    /**
     * Makes a fresh backend the one NetworkManager, TokenStore and OAuthClient use. They are
     * process-wide singletons, so the previous test's ones are dropped first.
     */
    public static synchronized TestBackend install() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        TestBackend backend = new TestBackend();
        backend.gatewayHost = server.url("/").toString();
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

    public String url(String path) {
        return server.url(path).toString();
    }

    /** The server stops accepting the token, as it does when one expires. */
    public synchronized void revoke(String token) {
        liveTokens.remove(token);
    }

    public synchronized List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request : requests) {
            paths.add(request.getPath());
        }
        return paths;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        if (path.endsWith("/oidc/connect/token")) {
            return token(request);
        }
        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !liveTokens.contains(auth.substring(7))) {
            return new MockResponse().setResponseCode(401).setBody("{\"message\":\"Unauthorized\"}");
        }
        if (path.contains("/resort-areas/")) {
            return new MockResponse().setHeader("Content-Language", labelsLanguage)
                    .setBody("{\"statusCode\":200,\"elements\":" + labelsJson + "}");
        }
        return new MockResponse().setBody("{}");
    }

    private MockResponse token(RecordedRequest request) {
        if (tokenEndpointDown) {
            return new MockResponse().setResponseCode(500);
        }
        String basic = "Basic " + Base64.encodeToString(
                (CLIENT_ID + ":" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        if (!basic.equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        Map<String, String> form = form(request.getBody().clone().readUtf8());
        String grant = form.get("grant_type");
        if ("client_credentials".equals(grant)) {
            return issue("app", null);
        }
        if ("password".equals(grant) && form.get("username") != null && form.get("password") != null) {
            return issue("user", form.get("username"));
        }
        if ("refresh_token".equals(grant)) {
            String user = refreshTokens.remove(form.get("refresh_token"));
            if (user != null) {
                return issue("user", user);
            }
        }
        return new MockResponse().setResponseCode(400).setBody("{\"error\":\"invalid_grant\"}");
    }

    private MockResponse issue(String kind, String user) {
        String access = kind + "-" + (++issued);
        liveTokens.add(access);
        String body = "{\"access_token\":\"" + access + "\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"";
        if (user != null) {
            String refresh = "refresh-" + issued;
            refreshTokens.put(refresh, user);
            body += ",\"refresh_token\":\"" + refresh + "\"";
        }
        return new MockResponse().setBody(body + "}");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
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
        return registered;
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
        return CLIENT_ID;
    }

    @Override
    public String getClientSecret() {
        return CLIENT_SECRET;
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
        if (bytes != null) {
            bodiesToSign.add(new String(bytes, StandardCharsets.UTF_8));
        }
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
        return registered;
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
        return gatewayHost;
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
