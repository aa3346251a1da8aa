package com.talbeza.orlandoresort.coredatalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.EnvironmentProvider;
import com.solranex.coredatalayer.dagger.CoreComponent;
import com.solranex.coredatalayer.dagger.DataLayerModule;
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse;
import com.solranex.uprlocalization.LocalizedStrings;
import com.talbeza.orlandoresort.model.state.AppStateManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

/**
 * Park services through the app's own configuration of the park data layer (CoreDataSource, as
 * the app module hands it to CoreDataLayer): the server is the one the park-services setting
 * names, the app signs in with its client name and a signature made with its key as written, and
 * the guest's alerts are kept under this device's session id.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkServicesTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String alertsReply;
    private CoreDataLayer facade;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().substring(0, request.getPath().indexOf('?') < 0
                        ? request.getPath().length() : request.getPath().indexOf('?'));
                if (path.equals("/api") && request.getMethod().equals("POST")) {
                    return json("{\"Token\":\"token-1\"}");
                }
                if (path.equals("/api/push") && request.getMethod().equals("GET")) {
                    return json(alertsReply);
                }
                if (path.equals("/api/push") && request.getMethod().equals("POST")) {
                    return new MockResponse().setResponseCode(200);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("hollywoodresort.park.services", server.url("/").toString());

        Context context = RuntimeEnvironment.getApplication();
        LocalizedStrings strings = new LocalizedStrings(false);
        strings.setCurrentLocale("en-US");
        AppConfiguration configuration = new CoreDataSource(strings);
        EnvironmentProvider environment = () -> "test";
        Constructor<CoreDataLayer> constructor = CoreDataLayer.class.getDeclaredConstructor(
                AppConfiguration.class, EnvironmentProvider.class, Unit.class);
        constructor.setAccessible(true);
        facade = constructor.newInstance(configuration, environment, Unit.INSTANCE);
        CoreComponent.builder().module(new DataLayerModule(context, configuration, environment)).build().inject(facade);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("hollywoodresort.park.services");
        server.shutdown();
    }

    @Test
    public void theGuestsAlertsAreFetchedFromTheConfiguredServerUnderThisDevicesSessionId() throws Exception {
        alertsReply = "{\"InformationalNotifications\":true,\"RideOpenAlerts\":[303]}";

        Response<RegisteredAlertsResponse> response = background(facade.fetchRegisteredAlerts());

        assertTrue(response.isSuccessful());
        String sessionId = AppStateManager.getInstance().getSessionId();
        RecordedRequest signIn = find("POST", "/api");
        JSONObject signInBody = new JSONObject(signIn.getBody().readUtf8());
        assertEquals("USHAndroidMobileApp", signInBody.getString("apikey"));
        // An HMAC-SHA256 signature is 32 bytes; a key that could not be used signs nothing.
        assertEquals(32, Base64.decode(signInBody.getString("signature"), Base64.NO_WRAP).length);
        RecordedRequest alerts = find("GET", "/api/push");
        assertEquals("hollywood", alerts.getRequestUrl().queryParameter("city"));
        assertEquals(sessionId, alerts.getRequestUrl().queryParameter("deviceId"));
        assertEquals("en-US", alerts.getHeader("Accept-Language"));
    }

    @Test
    public void aServerThatHasThePushesOffIsToldTheyAreOnForThisDevice() throws Exception {
        alertsReply = "{\"InformationalNotifications\":false}";

        background(facade.fetchRegisteredAlerts());

        RecordedRequest registration = awaitRequest("POST", "/api/push");
        JSONObject body = new JSONObject(registration.getBody().readUtf8());
        assertEquals(AppStateManager.getInstance().getSessionId(), body.getString("DeviceId"));
        assertTrue(body.getBoolean("Enabled"));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static <T> T background(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    private RecordedRequest find(String method, String path) {
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getMethod().equals(method) && request.getRequestUrl().encodedPath().equals(path)) {
                    return request;
                }
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + requests);
    }

    private RecordedRequest awaitRequest(String method, String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            try {
                return find(method, path);
            } catch (AssertionError notYet) {
                Thread.sleep(50);
            }
        }
        return find(method, path);
    }
}
