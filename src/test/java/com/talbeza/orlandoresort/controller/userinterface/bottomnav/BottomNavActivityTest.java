package com.talbeza.orlandoresort.controller.userinterface.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.controller.userinterface.account.dashboard.AccountDashboardFragment;
import com.talbeza.orlandoresort.controller.userinterface.home.HomeBaseFragment;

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
 * J2, the bottom navigation as the launcher opens it, on the Application and local servers set up as
 * in {@link AppStartTest}: it starts on the home tab, and selecting another tab shows that tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavActivityTest {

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

    private static Fragment shown(BottomNavActivity activity, BottomNavTab tab) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(tab.getTag());
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void itStartsOnHomeAndSelectingTheAccountTabShowsTheDashboard() throws Exception {
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();

        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(4, navView.getMenu().size());
        assertEquals(BottomNavTab.HOME.getTabResId(), navView.getSelectedItemId());
        Fragment home = shown(activity, BottomNavTab.HOME);
        assertTrue(String.valueOf(home), home instanceof HomeBaseFragment);
        assertTrue(home.getView().isShown());

        navView.setSelectedItemId(BottomNavTab.DASHBOARD.getTabResId());
        idle();

        Fragment dashboard = shown(activity, BottomNavTab.DASHBOARD);
        assertTrue(String.valueOf(dashboard), dashboard instanceof AccountDashboardFragment);
        assertTrue(dashboard.getView().isShown());
        assertFalse(home.isVisible());
    }
}
