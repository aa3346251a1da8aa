package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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
 * J14 against the servers' stand-in, after the app's start (StartApp): a ride the guest has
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
}
