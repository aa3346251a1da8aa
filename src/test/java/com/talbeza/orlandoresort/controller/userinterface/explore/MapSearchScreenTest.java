package com.talbeza.orlandoresort.controller.userinterface.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solranex.core.sync.SyncHandler;
import com.squareup.picasso.PicassoProvider;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursScreenTest;
import com.talbeza.orlandoresort.controller.userinterface.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;

/**
 * The map tab's search: its search button opens the search, and typing lists the points of
 * interest that the park services serve whose names match, and not the others; on the tab's list
 * page a card's heart makes its point a favorite and the card opens the point's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchScreenTest extends AppScreenTestBase {

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @After
    public void pause() {
        SyncHandler.INSTANCE.onApplicationPause();
    }

    /** The map tab, once the park services' points of interest are stored. */
    private static BottomNavActivity mapTab() throws Exception {
        // Android starts the app's content providers with the process: Picasso's gives the rows' images their context
        Robolectric.setupContentProvider(PicassoProvider.class, "com.talbeza.hollywoodresort.com.squareup.picasso");
        ANSWERS.put("POST /api", json("{\"Token\":\"park-1\"}"));
        ANSWERS.put("GET /api/venues", json("{\"Results\":[{\"Id\":13825,\"MblDisplayName\":\"Studios Park\","
                + "\"ContainedLands\":[{\"Id\":5,\"ContainingVenueId\":13825,\"MblDisplayName\":\"Harbor\"}]}]}"));
        ANSWERS.put("GET /api/pointsofinterest", json("{\"Rides\":[{\"Id\":303,\"MblDisplayName\":\"Flume\",\"VenueId\":13825,\"LandId\":5,"
                + "\"Latitude\":34.138,\"Longitude\":-118.353}],"
                + "\"DiningLocations\":[{\"Id\":404,\"MblDisplayName\":\"Grill\",\"VenueId\":13825,\"LandId\":5}]}"));
        ANSWERS.put("GET /api/pointsofinterest/rides/waittimes", json("{\"Results\":[{\"Key\":303,\"Value\":25,\"Recurring\":false}]}"));

        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SyncHandler.INSTANCE.onApplicationResume();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.MAP.getTabResId());
        idle();
        for (int i = 0; i < 300 && Executors.newSingleThreadExecutor().submit(
                () -> CoreDataLayer.Companion.getInstance().getPoiById(303L)).get() == null; i++) {
            idle();
        }
        return activity;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aSearchOnTheMapTabListsTheMatchingPointsOfInterest() throws Exception {
        BottomNavActivity activity = mapTab();
        View search = activity.findViewById(R.id.search_floating_button);
        assertTrue(search.isShown());
        search.performClick();
        Intent next = null;
        for (int i = 0; i < 20 && (next == null || next.getComponent() == null); i++) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ((EditText) searchScreen.findViewById(R.id.activity_search_text)).setText("flu");
        View results = searchScreen.findViewById(R.id.activity_search_results);
        for (int i = 0; i < 50 && ParkHoursScreenTest.find(results, "Flume") == null; i++) {
            idle();
            layout(searchScreen.getWindow().getDecorView());
        }
        assertNotNull(ParkHoursScreenTest.find(results, "Flume"));
        assertNull(ParkHoursScreenTest.find(results, "Grill"));
    }

    @Test
    public void aCardOnTheMapTabsListFavoritesItsPointAndOpensItsDetailPageWithItsWait() throws Exception {
        BottomNavActivity activity = mapTab();
        TabLayout pages = activity.findViewById(R.id.fragment_explore_tabs);
        pages.getTabAt(1).select();
        View name = null;
        for (int i = 0; i < 50 && name == null; i++) {
            idle();
            layout(activity.getWindow().getDecorView());
            name = ParkHoursScreenTest.find(activity.getWindow().getDecorView(), "Flume");
        }
        View card = name;
        while (card.getId() != R.id.card_view_root_layout) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.btn_poi_item_favorite_toggle).performClick();
        FavoritesDetails favorite = null;
        for (int i = 0; i < 50 && (favorite == null || !Boolean.TRUE.equals(favorite.isFavorite())); i++) {
            idle();
            favorite = Executors.newSingleThreadExecutor().submit(() -> CoreDataLayer.Companion.getInstance().getFavorite(303L)).get();
        }
        assertEquals(Boolean.TRUE, favorite.isFavorite());

        card.performClick();
        Intent next = null;
        for (int i = 0; i < 50 && (next == null || next.getComponent() == null); i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        idle();
        assertNotNull(ParkHoursScreenTest.find(detail.getWindow().getDecorView(), "Flume"));
        // the ride's posted wait, as its card shows it
        for (int i = 0; i < 50 && ParkHoursScreenTest.find(detail.getWindow().getDecorView(), "25 min wait") == null; i++) {
            idle();
        }
        assertNotNull(ParkHoursScreenTest.find(detail.getWindow().getDecorView(), "25 min wait"));
    }
}
