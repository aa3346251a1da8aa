package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppStartTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J4, onboarding as the launcher opens it on a first start (flow 0, default launch), on the
 * Application and local servers set up as in {@link AppStartTest}: signed out, the first screen shows; going
 * back offers the reminder instead of closing.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private static final MockWebServer SERVER = new MockWebServer();

    /** The servers the app reads at its start, as in {@link AppStartTest}. */
    @BeforeClass
    public static void startServer() throws Exception {
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/oidc/connect/token")) {
                    return new MockResponse().setBody(
                            "{\"access_token\":\"app-1\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
                }
                if (path.startsWith("/utils/utilities/appActive/")) {
                    return new MockResponse().setBody("{\"statusCode\":200,\"result\":{\"appValid\":true}}");
                }
                return new MockResponse().setResponseCode(404);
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
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignedOutFirstStartShowsTheFirstScreenAndBackOffersTheReminder() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0)).setup().get();
        idle();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.view_on_boarding_fragment);
        assertTrue(String.valueOf(screen), screen instanceof OnBoardingFragment);
        assertEquals(1, screen.getArguments().getInt("KEY_ARG_ON_BOARDING_TYPE"));
        assertTrue(screen.getView().isShown());

        activity.onBackPressed();
        idle();

        boolean dialogShown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            dialogShown |= fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing();
        }
        assertTrue(dialogShown);
        assertFalse(activity.isFinishing());
    }
}
