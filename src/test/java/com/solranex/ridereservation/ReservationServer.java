package com.solranex.ridereservation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import com.solranex.ridereservation.database.RideReservationDB;
import com.solranex.ridereservation.interfaces.ContentLauncher;
import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.ridereservation.interfaces.ParkConfig;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.uprnetworking.AppHost;
import com.solranex.uprnetworking.NetworkDelegate;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.AuthProvider;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import androidx.room.Room;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The reservation service on this machine: one MockWebServer that hands the app's client an OAuth
 * token and answers the module's calls with what each test feeds it, per method and path. It is
 * also the app host and network delegate given to NetworkManager, and it builds the repository the
 * way the app hands it in: the instance, park and texts of a test park, and a fresh database.
 */
public final class ReservationServer extends Dispatcher implements AppHost, NetworkDelegate {
    public static final String INSTANCE_ID = "instance-7";
    public static final String PARK_CODE = "UOR";
    public static final String PARK_TIMEZONE = "America/New_York";

    private static MockWebServer server;

    public final List<RecordedRequest> requests = new ArrayList<>();
    public RideReservationDB database;

    private final Map<String, Function<RecordedRequest, MockResponse>> answers = new HashMap<>();
    private final Set<String> liveTokens = new HashSet<>();
    private int issued;

    public static synchronized ReservationServer install() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        ReservationServer backend = new ReservationServer();
        server.setDispatcher(backend);
        setStatic(NetworkManager.class, "instance", null);
        setStatic(OAuthClient.class, "instance", null);
        NetworkManager.initialize(backend, backend);
        setStatic(TokenStore.class, "preferences", RuntimeEnvironment.getApplication()
                .getSharedPreferences("OAUTH_SHARED_PREFERENCES_FILE", Context.MODE_PRIVATE));
        TokenStore.clearAllTokens();
        AuthManager.getInstance().setState(0);
        return backend;
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The repository as the app builds it, over a fresh in-memory database. */
    public ReservationRepository repository() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RideReservationDB.class)
                .allowMainThreadQueries()
                .build();
        ParkConfig park = new ParkConfig() {
            @Override
            public String getParkCode() {
                return PARK_CODE;
            }

            @Override
            public String getParkTimezone() {
                return PARK_TIMEZONE;
            }

            @Override
            public long getDurationSeconds() {
                return 300;
            }
        };
        return new ReservationRepository(session(), park, database, texts());
    }

    /** Closes the database of the test's repository. */
    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /** The session of the app: its instance id. */
    public ContentLauncher session() {
        return new ContentLauncher() {
            @Override
            public void openUrl(Context context, String url) {
            }

            @Override
            public String getBaseUrl() {
                return INSTANCE_ID;
            }
        };
    }

    /** Texts answer with their key, so a test sees which text a screen asked for. */
    public static Localizer texts() {
        return new Localizer() {
            @Override
            public String format(String placeholder, String... args) {
                return args.length == 0 ? placeholder : placeholder + " " + String.join(" ", args);
            }

            @Override
            public Spanned formatHtml(String placeholder, String... args) {
                return Html.fromHtml(format(placeholder, args), Html.FROM_HTML_MODE_LEGACY);
            }

            @Override
            public Locale getLocale() {
                return Locale.US;
            }
        };
    }

    /** Feeds the answer to a call; the path is matched without its query. */
    public synchronized void answer(String method, String path, Function<RecordedRequest, MockResponse> answer) {
        answers.put(method + " " + path, answer);
    }

    public void answer(String method, String path, int code, String json) {
        answer(method, path, request -> new MockResponse().setResponseCode(code).setBody(json));
    }

    public synchronized List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (!request.getPath().endsWith("/oidc/connect/token")) {
                paths.add(request.getMethod() + " " + request.getPath());
            }
        }
        return paths;
    }

    public synchronized RecordedRequest last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getPath().startsWith(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while io threads do their work. */
    public static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing arrived in 10 s");
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        if (path.endsWith("/oidc/connect/token")) {
            String access = "app-" + (++issued);
            liveTokens.add(access);
            return new MockResponse().setBody("{\"access_token\":\"" + access
                    + "\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
        }
        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !liveTokens.contains(auth.substring(7))) {
            return new MockResponse().setResponseCode(401).setBody("{\"message\":\"Unauthorized\"}");
        }
        int query = path.indexOf('?');
        String key = request.getMethod() + " " + (query < 0 ? path : path.substring(0, query));
        Function<RecordedRequest, MockResponse> answer = answers.get(key);
        return answer != null ? answer.apply(request) : new MockResponse().setResponseCode(404);
    }

    // AppHost

    @Override
    public String getInstanceId() {
        return INSTANCE_ID;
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
