package com.talbeza.orlandoresort.controller.userinterface.account;

import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.accountTab;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.clickable;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.dashboard;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.label;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solranex.libsnw.AppActivity;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.help.GuestServicesActivity;
import com.talbeza.orlandoresort.controller.userinterface.itinerary.MyItineraryActivity;
import com.talbeza.orlandoresort.controller.userinterface.parking.ParkingReminderActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletActivity;
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account tab, with the app started as AppScreenTestBase starts it: it shows the account
 * dashboard's page (assets/DashboardResponse.json), signed out and signed in, and each item opens
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDashboardTest extends AppScreenTestBase {

    @Test
    public void signedOutEachItemOpensItsScreen() throws Exception {
        AccountState.setLoggedIn(false);
        Map<String, Class<?>> items = new LinkedHashMap<>();
        items.put("com.solranex.profile.unauthenticated_dashboard.card_primary_cta", AccountLoginActivity.class);
        items.put("com.solranex.profile.unauthenticated_dashboard.card_tertiary_cta", AccountRegisterActivity.class);
        items.put("com.solranex.profile.dashboard.itineraries", MyItineraryActivity.class);
        items.put("com.solranex.navigation.parking_reminder", ParkingReminderActivity.class);
        items.put("com.solranex.profile.dashboard.wait_time_alerts", AlertsListActivity.class);
        items.put("com.solranex.profile.dashboard.games", GHDashboardActivity.class);
        items.put("com.solranex.navigation.contact_us", GuestServicesActivity.class);
        items.put("com.solranex.profile.dashboard.interactive_land", AppActivity.class);
        ActivityController<BottomNavActivity> tab = opened();

        assertFalse(texts(dashboard(tab.get())).contains(label("com.solranex.profile.dashboard.wallet")));
        for (Map.Entry<String, Class<?>> item : items.entrySet()) {
            assertEquals(item.getKey(), item.getValue().getName(), open(tab, item.getKey()));
        }
    }

    @Test
    public void signedInTheProfileWalletAndPreferencesOpen() throws Exception {
        AccountRoutes account = new AccountRoutes();
        routes = account;
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), AccountRoutes.EMAIL, AccountRoutes.PASSWORD);
        runNetworkUntil(() -> "Pat".equals(AccountState.getGuestFirstName()));
        ActivityController<BottomNavActivity> tab = opened();

        assertFalse(texts(dashboard(tab.get())).contains(label("com.solranex.profile.unauthenticated_dashboard.card_primary_cta")));
        assertEquals(ViewProfileActivity.class.getName(), open(tab, "com.solranex.profile.authenticated_dashboard.my_profile"));
        assertEquals(WalletActivity.class.getName(), open(tab, "com.solranex.profile.dashboard.wallet"));
        assertEquals(UpdatePreferencesActivity.class.getName(), open(tab, "com.solranex.comm_pref.title"));
    }

    private static ActivityController<BottomNavActivity> opened() throws Exception {
        ActivityController<BottomNavActivity> tab = accountTab();
        idle();
        while (shadowOf(tab.get()).getNextStartedActivity() != null) {
            // what the tabs started as they came up
        }
        return tab;
    }

    /** Taps the item showing the label and tells which screen it started (null: none). */
    private static String open(ActivityController<BottomNavActivity> tab, String key) throws Exception {
        View item = clickable(dashboard(tab.get()), label(key));
        assertNotNull(key, item);
        item.performClick();
        runNetworkUntil(() -> shadowOf(tab.get()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        Intent started = shadowOf(tab.get()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }
}
