package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.uprnetworking.common.NetworkService;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.talbeza.orlandoresort.controller.application.AppNetworkDelegate;
import com.talbeza.orlandoresort.controller.application.NetworkSettings;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The commerce platform of the wallet's screens: a MockWebServer on this machine answering a
 * call from {@link #answers} keyed "METHOD end-of-path" (query left out), its address handed to the app by
 * {@link #point()} through the system properties the app reads on each request (and put back by
 * {@link #restore()}); and the network layer's job service, which the tests run by hand as the
 * system would.
 */
final class WalletServer {

    final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    final Map<String, MockResponse> answers = Collections.synchronizedMap(new HashMap<>());
    private final MockWebServer server = new MockWebServer();
    private NetworkService service;
    private Method work;

    WalletServer() {
        answers.put("POST /gateway/oidc/connect/token", new MockResponse().setBody(
                "{\"access_token\":\"app-1\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                int query = path.indexOf('?');
                String call = request.getMethod() + " " + (query < 0 ? path : path.substring(0, query));
                synchronized (answers) {
                    for (Map.Entry<String, MockResponse> answer : answers.entrySet()) {
                        String[] methodAndPath = answer.getKey().split(" ", 2);
                        if (call.startsWith(methodAndPath[0] + " ") && call.endsWith(methodAndPath[1])) {
                            return answer.getValue();
                        }
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the app at this server. The app reads the properties on every request, so a test
     * calls this first: other test classes in the same run set them to their own servers. The
     * network layer keeps its first host and delegate for the whole process (tests of other parts
     * put their own in), so they are set again here as the Application sets them.
     */
    void point() {
        try {
            java.lang.reflect.Field manager = NetworkManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, null);
            java.lang.reflect.Field oauth = OAuthClient.class.getDeclaredField("instance");
            oauth.setAccessible(true);
            oauth.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UniversalOrlandoApplication app = (UniversalOrlandoApplication) RuntimeEnvironment.getApplication();
        NetworkManager.initialize(app, new AppNetworkDelegate(app, new NetworkSettings(app)));
        try {
            java.lang.reflect.Field preferences = TokenStore.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            preferences.set(null, app.getSharedPreferences("OAUTH_SHARED_PREFERENCES_FILE", android.content.Context.MODE_PRIVATE));
            java.lang.reflect.Field stop = NetworkService.class.getDeclaredField("stopRequested");
            stop.setAccessible(true);
            stop.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TokenStore.clearAllTokens();
        // A guest signed in by an earlier test would send these calls with a user token.
        AccountState.setLoggedIn(false);
        AuthManager.getInstance().setState(0);
        setProperties();
    }

    private static final String[] KEYS = {"gateway.host", "commerce.platform", "park.services", "client.id", "client.secret"};
    private final Map<String, String> previous = new HashMap<>();

    /** Puts back the addresses that were set before {@link #point()}, for the tests that follow. */
    void restore() {
        for (String key : KEYS) {
            String value = previous.remove(key);
            if (value == null) {
                System.clearProperty("hollywoodresort." + key);
            } else {
                System.setProperty("hollywoodresort." + key, value);
            }
        }
    }

    private void setProperties() {
        if (previous.isEmpty()) {
            for (String key : KEYS) {
                String value = System.getProperty("hollywoodresort." + key);
                if (value != null) {
                    previous.put(key, value);
                }
            }
        }
        System.setProperty("hollywoodresort.gateway.host", server.url("/gateway/").toString());
        System.setProperty("hollywoodresort.commerce.platform", server.url("/commerce/").toString());
        System.setProperty("hollywoodresort.park.services", server.url("/parkservices/").toString());
        System.setProperty("hollywoodresort.client.id", "resort-app");
        System.setProperty("hollywoodresort.client.secret", "resort-secret");
    }

    /** Runs the queued requests and the main looper until the condition holds (or ~5 s pass). */
    void runUntil(BooleanSupplier done) throws Exception {
        run(250, done);
    }

    /** Runs the queued requests and the main looper for a while (~1 s). */
    void runAWhile() throws Exception {
        run(50, () -> false);
    }

    private void run(int rounds, BooleanSupplier done) throws Exception {
        if (service == null) {
            service = Robolectric.buildService(NetworkService.class).create().get();
            work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
        }
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first request whose path, query left out, ends with the given text. */
    RecordedRequest find(String pathEnd) {
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                String path = request.getPath();
                int query = path.indexOf('?');
                if ((query < 0 ? path : path.substring(0, query)).endsWith(pathEnd)) {
                    return request;
                }
            }
        }
        return null;
    }

    void shutdown() throws IOException {
        server.shutdown();
    }

    /** The first view of the given type under root, in drawing order. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
