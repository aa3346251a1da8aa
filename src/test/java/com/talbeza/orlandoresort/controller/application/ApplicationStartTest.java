package com.talbeza.orlandoresort.controller.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResponse;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.solranex.uprnetworking.response.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network half of the start: the Application sets up the network layer as the host, with
 * the addresses and client of its settings, so a request of the app reaches the commerce platform
 * with an app token that the gateway issued to the app's client.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<ApiResponse> responses = Collections.synchronizedList(new ArrayList<>());
    private final ResponseHandler sender = new ResponseHandler() {
        final String tag = NetworkUtils.generateSenderTag(ApplicationStartTest.class);

        @Override
        public void handleNetworkResponse(ApiResponse response) {
            responses.add(response);
        }

        @Override
        public String getSenderTag() {
            return tag;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (request.getPath().endsWith("/oidc/connect/token")) {
                    return new MockResponse().setBody(
                            "{\"access_token\":\"app-7\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
                }
                if (request.getPath().startsWith("/platform/interactive/ixpComponent/triviaMenu/menu-1")
                        && "Bearer app-7".equals(request.getHeader("Authorization"))) {
                    return new MockResponse().setBody("{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\","
                            + "\"description\":\"Monster trivia\",\"displayStatus\":true}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("hollywoodresort.gateway.host", server.url("/gateway/").toString());
        System.setProperty("hollywoodresort.commerce.platform", server.url("/platform/").toString());
        System.setProperty("hollywoodresort.client.id", "resort-app");
        System.setProperty("hollywoodresort.client.secret", "resort-secret");

        // Start the app as a fresh process does: no network layer yet, no tokens.
        setStatic(NetworkManager.class, "instance", null);
        setStatic(OAuthClient.class, "instance", null);
        RuntimeEnvironment.getApplication().onCreate();
        setStatic(TokenStore.class, "preferences", RuntimeEnvironment.getApplication()
                .getSharedPreferences("OAUTH_SHARED_PREFERENCES_FILE", 0));
        TokenStore.clearAllTokens();
        AuthManager.getInstance().setState(0);
        AccountState.setGuestIdIfEmpty("guest-7");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("hollywoodresort.gateway.host");
        System.clearProperty("hollywoodresort.commerce.platform");
        System.clearProperty("hollywoodresort.client.id");
        System.clearProperty("hollywoodresort.client.secret");
        server.shutdown();
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void theAppsRequestsGoToItsConfiguredServersWithAnAppTokenForItsClient() throws Exception {
        UniversalOrlandoApplication app = (UniversalOrlandoApplication) RuntimeEnvironment.getApplication();
        assertTrue(NetworkManager.getInstance().getAppHost() == app);

        TriviaContentRequest request = new TriviaContentRequest.Builder(sender)
                .setContentId("menu-1").setLocationId("title-3").build();
        request.onResponse(request.getListener().getRetrofitBuilder().build());
        for (int i = 0; i < 250 && responses.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            NetworkUtils.dispatchResponses(sender);
        }

        assertEquals(1, responses.size());
        assertEquals("Monster trivia", ((TriviaContentResponse) responses.get(0)).getResult().getDescription());

        RecordedRequest token = requests.get(0);
        assertEquals("/gateway/oidc/connect/token", token.getPath());
        assertEquals(NetworkUtils.basicAuthHeader("resort-app", "resort-secret"), token.getHeader("Authorization"));
        RecordedRequest call = requests.get(requests.size() - 1);
        assertEquals("/platform/interactive/ixpComponent/triviaMenu/menu-1?titleId=title-3&externalGuestId=guest-7",
                call.getPath());
        assertEquals(app.getInstanceId(), call.getHeader("X-Instance-ID"));
        assertFalse(app.getInstanceId().isEmpty());
    }
}
