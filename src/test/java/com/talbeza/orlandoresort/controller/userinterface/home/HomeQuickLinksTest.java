package com.talbeza.orlandoresort.controller.userinterface.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalJSBridgeWebViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment;
import com.talbeza.orlandoresort.controller.userinterface.hours.HoursCalendarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home tab's quick links against the servers' stand-in, after the app's start (StartApp): each of the home tab's
 * plan-your-day quick links opens its screen: the park hours calendar in the home tab, the map
 * tab, and the ticket store from the Buy tab; with the bottom navigation, links and tabs tapped in mixed order each
 * show their own tab's screen alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeQuickLinksTest extends StandInAppTestBase {

    @Test
    public void eachQuickLinkOpensItsScreen() throws Exception {
        StartApp.run();

        BottomNavActivity home = tap(null, "Park Hours");
        runUntil(() -> shown(home, BottomNavTab.HOME) instanceof HoursCalendarFragment);
        assertTrue(String.valueOf(shown(home, BottomNavTab.HOME)), shown(home, BottomNavTab.HOME) instanceof HoursCalendarFragment);

        BottomNavActivity map = tap(null, "Park Map");
        runUntil(() -> selected(map) == BottomNavTab.MAP.getTabResId());
        assertEquals(BottomNavTab.MAP.getTabResId(), selected(map));
        assertTrue(shown(map, BottomNavTab.MAP) instanceof ExploreFragment);
        assertTrue(map.findViewById(R.id.fragment_explore_tabs).isShown());

        BottomNavActivity tickets = tap(null, "Buy Tickets");
        Intent[] store = new Intent[1];
        runUntil(() -> (store[0] = shadowOf(tickets).getNextStartedActivity()) != null && store[0].getComponent() != null
                && UniversalJSBridgeWebViewActivity.class.getName().equals(store[0].getComponent().getClassName()));
        assertEquals(BottomNavTab.BUY.getTabResId(), selected(tickets));
        assertEquals(UniversalJSBridgeWebViewActivity.class.getName(), store[0].getComponent().getClassName());
        assertEquals("https://tickets.resort.example/", store[0].getStringExtra("KEY_ARG_URL"));
    }

    @Test
    public void linksAndTabsInMixedOrderShowOneScreenEach() throws Exception {
        StartApp.run();
        BottomNavActivity nav = tap(null, "Park Map");
        only(nav, BottomNavTab.MAP, false);
        only(nav, BottomNavTab.HOME, true);
        tap(nav, "Buy Tickets");
        only(nav, BottomNavTab.BUY, false);
        Intent[] store = new Intent[1];
        runUntil(() -> (store[0] = shadowOf(nav).getNextStartedActivity()) != null);
        assertEquals(UniversalJSBridgeWebViewActivity.class.getName(), store[0].getComponent().getClassName());
        only(nav, BottomNavTab.DASHBOARD, true);
        only(nav, BottomNavTab.HOME, true);
        only(nav, BottomNavTab.MAP, true);
        only(nav, BottomNavTab.BUY, true);
        only(nav, BottomNavTab.HOME, true);
        tap(nav, "Park Hours");
        runUntil(() -> shown(nav, BottomNavTab.HOME) instanceof HoursCalendarFragment);
        only(nav, BottomNavTab.DASHBOARD, true);
        only(nav, BottomNavTab.HOME, true);
        assertTrue(shown(nav, BottomNavTab.HOME) instanceof HoursCalendarFragment);
    }

    /** The tab (tapped if asked) is selected and its host's view is the only one in the container. */
    private void only(BottomNavActivity nav, BottomNavTab tab, boolean tapTab) throws Exception {
        if (tapTab) {
            nav.findViewById(tab.getTabResId()).performClick();
        }
        ViewGroup container = nav.findViewById(R.id.container_home);
        Fragment host = nav.getSupportFragmentManager().findFragmentByTag(tab.getTag());
        runUntil(() -> selected(nav) == tab.getTabResId() && container.getChildCount() == 1
                && container.getChildAt(0) == host.getView());
        assertEquals(tab.getTabResId(), selected(nav));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) == host.getView() && host.getView().isShown());
    }

    private static int selected(BottomNavActivity nav) {
        return ((BottomNavigationView) nav.findViewById(R.id.nav_view)).getSelectedItemId();
    }

    /** The home tab (afresh when null), its quick link of that title tapped. */
    private BottomNavActivity tap(BottomNavActivity shown, String title) throws Exception {
        BottomNavActivity nav = shown != null ? shown : Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View[] link = new View[1];
        runUntil(() -> (link[0] = shownText(nav.findViewById(R.id.home_quick_links_frame), title)) != null);
        View clickable = link[0];
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        return nav;
    }

    private static Fragment shown(BottomNavActivity nav, BottomNavTab tab) {
        Fragment host = nav.getSupportFragmentManager().findFragmentByTag(tab.getTag());
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
