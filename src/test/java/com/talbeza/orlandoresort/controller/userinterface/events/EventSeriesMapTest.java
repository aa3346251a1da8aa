package com.talbeza.orlandoresort.controller.userinterface.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.mapkit.marker.PointOfInterestMarkerObject;
import com.solranex.mapkit.viewmodel.MarkerViewModel;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.ExtrasResponse;
import com.talbeza.orlandoresort.view.buttons.FilterTabButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The event series map against the servers' stand-in, after the app's start (StartApp): the home's hero series
 * offers its map, whose filter tabs (the series' events and attractions) hold their names above a
 * map filling the rest; a tap on a tab changes the points the map picks, and the map offers the
 * series' list again. The app link of a series with attractions only opens its list, whose tab
 * the map's one filter tab names alike. A series' buy tab shows its error, not an empty list, on an
 * extras answer without products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventSeriesMapTest extends StandInAppTestBase {

    @Test
    public void theSeriesMapFiltersItsPointsAndGoesBackToTheList() throws Exception {
        StartApp.run();
        Activity home = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(() -> shows(home.getWindow().getDecorView(), "Studio Nights"));
        tapText(home.getWindow().getDecorView(), "Studio Nights");
        FragmentActivity series = Robolectric.buildActivity(EventSeriesDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        View screen = series.getWindow().getDecorView();
        runUntil(() -> shows(screen, "Map"));

        tapText(screen, "Map");
        holdsItsText((TextView) shownText(screen, "RIDES OPEN LATE"));
        View map = series.findViewById(R.id.activity_upr_map);
        View content = (View) map.getParent();
        assertEquals(series.findViewById(R.id.fragment_event_series_filter_tab_bar_bottom_shadow).getBottom(), map.getTop());
        assertEquals(content.getHeight() + "x" + content.getWidth(), map.getBottom() + "x" + map.getWidth());

        Fragment mapPage = series.getSupportFragmentManager().findFragmentById(R.id.activity_event_series_detail_fragment_container);
        MarkerViewModel markers = new ViewModelProvider(mapPage).get(MarkerViewModel.class);
        tapText(screen, "NIGHT SHOWS");
        assertEquals("{1103=Studio Tram Ride}", picked(markers));
        tapText(screen, "NIGHT SHOWS");
        assertEquals("{1103=Studio Tram Ride, 1201=Stunt Spectacular}", picked(markers));

        // The toolbar's own action view, as wide as the text measures here (a pixel a letter).
        shownText(screen, "Details").performClick();
        runUntil(() -> shows(screen, "Rides Open Late"));
        assertTrue(shows(screen, "Night Shows") && shows(screen, "Rides Open Late") && shows(screen, "Map"));
    }

    @Test
    public void theLinkedSeriesMapNamesItsTabAsItsListDoes() throws Exception {
        StartApp.run();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, LauncherActivity.newIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://www.resort.example/applinks/event-series?id=801"))).setup().get();
        runUntil(launcher::isFinishing);
        FragmentActivity series = Robolectric.buildActivity(EventSeriesDetailActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
        View screen = series.getWindow().getDecorView();
        runUntil(() -> shows(screen, "Map"));
        assertTrue(shows(screen, "Attractions"));

        tapText(screen, "Map");
        FilterTabButton tab = shown(screen, FilterTabButton.class);
        assertEquals("ATTRACTIONS", tab.getText().toString());
        holdsItsText(tab);
    }

    @Test
    public void anExtrasAnswerWithoutProductsShowsTheBuyTabsError() throws Exception {
        StartApp.run();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        EventBuyTabFragment buy = EventBuyTabFragment.newInstance("Studio Nights", null, "CAT-DINING");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, buy).commitNow();
        RecyclerView list = (RecyclerView) ((ViewGroup) buy.getView()).getChildAt(0);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.isShown());

        ExtrasResponse nothing = new ExtrasResponse();
        nothing.setHttpStatusCode(200);
        buy.handleNetworkResponse(nothing);
        run(2);

        assertTrue(((View) buy.getView().findViewById(R.id.fragment_explore_list_no_results_primary_text).getParent()).isShown());
        assertFalse(list.isShown());
        controller.pause().stop().destroy();
    }

    /** The map's markers as their points' ids and names. */
    private static String picked(MarkerViewModel markers) {
        LongSparseArray<PointOfInterestMarkerObject> shown = markers.getMarkersLiveData().getValue();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shown.size(); i++) {
            text.append(i > 0 ? ", " : "{").append(shown.keyAt(i)).append('=').append(shown.valueAt(i).getPoiDisplayName());
        }
        return text.append('}').toString();
    }
}
