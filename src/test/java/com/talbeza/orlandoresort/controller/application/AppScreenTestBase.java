package com.talbeza.orlandoresort.controller.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solranex.uprnetworking.common.NetworkService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * For screen tests that start the app as {@link AppStartTest} does: a local server per test class answers the
 * app's token and commerce-gate requests, and each test starts the Application again.
 */
public abstract class AppScreenTestBase {


    private static MockWebServer SERVER;

    /** Replies a test sets for other requests ("METHOD /path", the query left out), and the requests made. */
    protected static final Map<String, MockResponse> ANSWERS = new ConcurrentHashMap<>();
    protected static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();

    /**
     * Calls a test class answers from what they carry (set before its tests run): it returns the
     * reply to a request, or null to leave it to the answers above.
     */
    protected static volatile Function<RecordedRequest, MockResponse> routes;

    /** The servers the app reads at its start, as in {@link AppStartTest}. */
    @BeforeClass
    public static void startServer() throws Exception {
        ANSWERS.clear();
        REQUESTS.clear();
        SERVER = new MockWebServer();
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                Function<RecordedRequest, MockResponse> extra = routes;
                MockResponse reply = extra == null ? null : extra.apply(request);
                if (reply != null) {
                    return reply;
                }
                String path = request.getPath();
                if (path.endsWith("/oidc/connect/token")) {
                    return new MockResponse().setBody(
                            "{\"access_token\":\"app-1\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
                }
                if (path.startsWith("/utils/utilities/appActive/")) {
                    return new MockResponse().setBody("{\"statusCode\":200,\"result\":{\"appValid\":true}}");
                }
                MockResponse answer = ANSWERS.get(request.getMethod() + " " + path.split("\\?")[0]);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        SERVER.start();
        System.setProperty("hollywoodresort.gateway.host", SERVER.url("/gateway/").toString());
        System.setProperty("hollywoodresort.commerce.platform", SERVER.url("/commerce/").toString());
        System.setProperty("hollywoodresort.park.services", SERVER.url("/parkservices/").toString());
        System.setProperty("hollywoodresort.client.id", "resort-app");
        System.setProperty("hollywoodresort.client.secret", "resort-secret");
    }

    @Before
    public void startApp() throws Exception {
        new AppStartTest().startApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        for (String key : new String[]{"gateway.host", "commerce.platform", "park.services", "client.id", "client.secret"}) {
            System.clearProperty("hollywoodresort." + key);
        }
        SERVER.shutdown();
        routes = null;
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the network layer's job service, as the system does, and the main looper until done
     * holds (giving up after about thirty seconds).
     */
    protected static void runNetworkUntil(BooleanSupplier done) throws Exception {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
