package com.talbeza.orlandoresort.controller.userinterface.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.controller.userinterface.account.dashboard.AccountDashboardFragment;
import com.talbeza.orlandoresort.controller.userinterface.home.HomeBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The bottom navigation as the launcher opens it, on the Application and local servers set up as
 * in {@link AppStartTest}: it starts on the home tab, and selecting another tab shows that tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavActivityTest extends AppScreenTestBase {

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

    @Test
    public void aTabOpenedByItsLinkIsNotForcedBackWhenTheScreenIsRecreated() throws Exception {
        ActivityController<BottomNavActivity> controller = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createTabIntent(RuntimeEnvironment.getApplication(), BottomNavTab.DASHBOARD)).setup();
        idle();
        BottomNavigationView navView = controller.get().findViewById(R.id.nav_view);
        assertEquals(BottomNavTab.DASHBOARD.getTabResId(), navView.getSelectedItemId());
        navView.setSelectedItemId(BottomNavTab.HOME.getTabResId());
        idle();

        controller.recreate();
        idle();

        navView = controller.get().findViewById(R.id.nav_view);
        assertEquals(BottomNavTab.HOME.getTabResId(), navView.getSelectedItemId());
        controller.pause().stop().destroy();
    }
}
