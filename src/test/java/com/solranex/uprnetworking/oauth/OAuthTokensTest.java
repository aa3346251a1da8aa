package com.solranex.uprnetworking.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solranex.uprlocalization.network.LocalizationApi;
import com.solranex.uprlocalization.network.response.GetRemoteTextConfigsResponse;
import com.solranex.uprnetworking.TestBackend;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import retrofit2.Response;

/**
 * The commerce client gets its OAuth tokens from the gateway, keeps them, and renews them when the
 * server stops accepting them.
 */
@RunWith(RobolectricTestRunner.class)
public class OAuthTokensTest {
    private static final String LABELS = "/resort-areas/USH/content-labels/App";
    private static final String TOKEN = "/oidc/connect/token";

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.install();
    }

    private Response<GetRemoteTextConfigsResponse> callService() {
        return new CommerceConfig().getRetrofitBuilder().build()
                .create(LocalizationApi.class)
                .fetchAppLabels("en-US", "USH")
                .blockingFirst();
    }

    @Test
    public void appTokenIsFetchedOnceKeptAndRenewedWhenRejected() {
        assertEquals(200, callService().code());
        assertEquals(200, callService().code());
        assertEquals(Arrays.asList(TOKEN, LABELS, LABELS), backend.paths());
        assertEquals("Bearer app-1", backend.requests.get(1).getHeader("Authorization"));
        assertEquals(TestBackend.CLIENT_ID, backend.requests.get(1).getHeader("X-IBM-Client-ID"));
        assertEquals("Bearer app-1", backend.requests.get(2).getHeader("Authorization"));

        backend.revoke("app-1");
        assertEquals(200, callService().code());

        assertEquals(Arrays.asList(TOKEN, LABELS, LABELS, LABELS, TOKEN, LABELS), backend.paths());
        assertEquals("Bearer app-2", backend.requests.get(5).getHeader("Authorization"));
        assertEquals("app-2", TokenStore.getUnregisteredToken().getToken());
    }

    @Test
    public void tokenKeptForAnotherGatewayHostIsNotSent() {
        callService();
        backend.gatewayHost = backend.url("/other-gateway/");

        assertEquals(200, callService().code());

        assertEquals(Arrays.asList(TOKEN, LABELS, TOKEN, LABELS), backend.paths());
        assertEquals("Bearer app-2", backend.requests.get(3).getHeader("Authorization"));
    }

    @Test
    public void withoutATokenTheServiceIsNotCalled() {
        backend.tokenEndpointDown = true;

        Response<GetRemoteTextConfigsResponse> response = callService();

        assertEquals(500, response.code());
        assertEquals("No Token available to make the call", response.message());
        assertEquals(Arrays.asList(TOKEN), backend.paths());
    }

    @Test
    public void signedInUsersTokenIsRenewedWithTheRefreshToken() {
        assertEquals(200, OAuthClient.getInstance().loginWithPassword("guest@example.com", "secret")
                .blockingFirst().code());
        assertTrue(TokenStore.hasRegisteredToken());
        backend.registered = true;

        backend.revoke("user-1");
        assertEquals(200, callService().code());

        assertEquals(Arrays.asList(TOKEN, LABELS, TOKEN, LABELS), backend.paths());
        assertTrue(backend.requests.get(2).getBody().readUtf8().contains("refresh_token=refresh-1"));
        assertEquals("Bearer user-2", backend.requests.get(3).getHeader("Authorization"));
        assertEquals("refresh-2", TokenStore.getRefreshToken().getToken());
        assertEquals(0, AuthManager.getInstance().getState());
    }

    @Test
    public void failedRenewalSignsTheUserOut() {
        OAuthClient.getInstance().loginWithPassword("guest@example.com", "secret").blockingFirst();
        backend.registered = true;
        backend.revoke("user-1");
        backend.tokenEndpointDown = true;

        assertEquals(401, callService().code());

        assertFalse(TokenStore.hasRegisteredToken());
        assertNull(TokenStore.getRefreshToken());
        assertEquals(1, AuthManager.getInstance().getState());
    }

    @Test
    public void appTokenIsRenewedWhenRejectedAfterSignOut() {
        TokenStore.clearAllTokens();
        assertEquals(200, callService().code());

        backend.revoke("app-1");

        assertEquals(200, callService().code());
        assertEquals("app-2", TokenStore.getUnregisteredToken().getToken());
    }

    @Test
    public void theBodyHandedOverToBeSignedIsTheOneSent() {
        OAuthClient.getInstance().loginWithPassword("guest@example.com", "secret").blockingFirst();

        String sent = backend.requests.get(backend.requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("username=guest%40example.com"));
        assertEquals(sent, backend.bodiesToSign.get(backend.bodiesToSign.size() - 1));
    }
}
