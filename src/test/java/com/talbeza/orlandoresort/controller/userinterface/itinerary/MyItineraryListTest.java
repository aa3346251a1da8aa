package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solranex.coredatalayer.CoreDataLayer;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;


/**
 * My Itinerary against the servers' stand-in, after the app's start (StartApp): a ride the guest has
 * marked as a favorite shows as a row of My Itinerary, a delayed one's name beside its badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MyItineraryListTest extends StandInAppTestBase {

    @Test
    public void aFavoriteRideIsListed() throws Exception {
        StartApp.run();
        Thread favorite = new Thread(() -> {
            CoreDataLayer.Companion.getInstance().updateFlag(1101L, true);
            CoreDataLayer.Companion.getInstance().updateFlag(1104L, true);
        });
        favorite.start();
        favorite.join();

        Activity itinerary = Robolectric.buildActivity(MyItineraryActivity.class).setup().get();
        runUntil(() -> shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"));
        assertTrue(shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"));
        runUntil(() -> shows(itinerary.getWindow().getDecorView(), "Delayed"));
        ArrayList<View> names = new ArrayList<>();
        itinerary.getWindow().getDecorView().findViewsWithText(names, "Mirror Maze Racers", View.FIND_VIEWS_WITH_TEXT);
        TextView name = (TextView) names.get(0);
        assertTrue(name.isShown() && name.getWidth() >= name.getPaint().measureText("Mirror Maze Racers"));
    }

    @Test
    public void aRowOpensItsDetailOnceTheListIsShownAgain() throws Exception {
        StartApp.run();
        Thread favorite = new Thread(() -> CoreDataLayer.Companion.getInstance().updateFlag(1101L, true));
        favorite.start();
        favorite.join();

        FragmentActivity itinerary = (FragmentActivity) Robolectric.buildActivity(MyItineraryActivity.class).setup().get();
        runUntil(() -> shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"));
        // The list's view is destroyed and made again, as on a return from the back stack.
        Fragment list = listFragment(itinerary.getSupportFragmentManager().getFragments());
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
        runUntil(() -> shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"));
        tapText(itinerary.getWindow().getDecorView(), "Canyon Coaster");
        runUntil(() -> shadowOf(itinerary).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(itinerary).peekNextStartedActivity());
    }

    private static Fragment listFragment(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment found = fragment instanceof MyItineraryListFragment ? fragment
                    : listFragment(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
