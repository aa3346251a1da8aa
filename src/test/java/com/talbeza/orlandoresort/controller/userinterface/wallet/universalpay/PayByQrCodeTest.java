package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solranex.uprnetworking.common.NetworkService;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.viewmodel.UniversalPayViewModel;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.AppBackend;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Pay by QR code: the screen asks for a guest identity token at the guest's position, the
 * request goes through the app's network service to the commerce platform, and the token comes
 * back as the code to show, valid for as long as the server's own clock says (its expiry header
 * against its date header). A refused request or an expiry that is not after the date shows the
 * error state instead of a code.
 */
@RunWith(RobolectricTestRunner.class)
public class PayByQrCodeTest {

    private AppBackend backend;
    private final ViewModelStore screen = new ViewModelStore();
    private UniversalPayViewModel viewModel;
    private final List<UniversalPayState> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.install();
        AccountState.setGuestsIdIfEmpty("gx-1");
        viewModel = new ViewModelProvider(screen, new ViewModelProvider.NewInstanceFactory()).get(UniversalPayViewModel.class);
        viewModel.getUniversalPayState().observeForever(states::add);
    }

    /** The screen goes away: its view model stops listening for wallet responses. */
    @After
    public void tearDown() {
        screen.clear();
    }

    @Test
    public void theTokenIsShownAsTheCodeForTheServersValidity() throws Exception {
        backend.reply("/guests/gx-1/generate-identity-token", 200, "{\"guest_identity_token\":\"jwt-42\"}");
        backend.headers("Date", "Mon, 3 Jun 2024 10:00:00 +0000", "X-Token-Expires", "Mon, 3 Jun 2024 10:02:30 +0000");

        viewModel.requestToken(28.47, -81.46);

        assertSame(UniversalPayState.LoadingState.INSTANCE, states.get(0));
        UniversalPayState result = awaitResult();
        assertEquals(new UniversalPayState.SuccessState("jwt-42", 150L), result);
        RecordedRequest call = backend.requests.get(backend.requests.size() - 1);
        assertEquals("POST", call.getMethod());
        JSONObject coordinate = new JSONObject(call.getBody().readUtf8()).getJSONObject("coordinate");
        assertEquals(28.47, coordinate.getDouble("latitude"), 0.0);
        assertEquals(-81.46, coordinate.getDouble("longitude"), 0.0);
    }

    @Test
    public void aRefusedOrAlreadyExpiredTokenShowsTheErrorState() throws Exception {
        backend.reply("/guests/gx-1/generate-identity-token", 403, "{\"message\":\"locked\"}");
        viewModel.requestToken(0.0, 0.0);
        assertSame(UniversalPayState.ErrorState.INSTANCE, awaitResult());

        states.clear();
        backend.reply("/guests/gx-1/generate-identity-token", 200, "{\"guest_identity_token\":\"jwt-43\"}");
        backend.headers("Date", "Mon, 3 Jun 2024 10:00:00 +0000", "X-Token-Expires", "Mon, 3 Jun 2024 09:59:00 +0000");
        viewModel.requestToken(0.0, 0.0);
        assertSame(UniversalPayState.ErrorState.INSTANCE, awaitResult());
    }

    /** A request that brings back no response at all (the wallet passes null) shows the error state too. */
    @Test
    public void noResponseAtAllShowsTheErrorState() {
        viewModel.onFailure(null);
        assertSame(UniversalPayState.ErrorState.INSTANCE, states.get(states.size() - 1));
    }

    /** Runs the app's network service over the queued request, then waits for the answer. */
    private UniversalPayState awaitResult() throws Exception {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            UniversalPayState last = states.isEmpty() ? null : states.get(states.size() - 1);
            if (last != null && last != UniversalPayState.LoadingState.INSTANCE) {
                return last;
            }
            Thread.sleep(20);
        }
        assertTrue("no answer in time", false);
        return null;
    }
}
