package com.talbeza.orlandoresort.controller.userinterface.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The home's cards against the servers' stand-in, after the app's start (StartApp): the home's carousel
 * shows the featured event series (the hero) and the featured offer; the hero's card opens the
 * series page and the offer's card its detail page with its images and title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeCardsTest extends StandInAppTestBase {

    @Test
    public void theHeroAndTheOfferShowAndOpen() throws Exception {
        StartApp.run();
        Activity home = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = home.getWindow().getDecorView();
        runUntil(() -> shows(screen, "Studio Nights") && shows(screen, "Diner combo for less"));
        assertTrue(shows(screen, "Studio Nights"));
        assertEquals(EventSeriesDetailActivity.class.getName(), tap(home, "Studio Nights").getComponent().getClassName());

        Intent detail = tap(home, "Diner combo for less");
        assertEquals(OfferDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity offer = Robolectric.buildActivity(OfferDetailActivity.class, detail).setup().get();
        runUntil(() -> "Diner combo for less".contentEquals(
                ((TextView) offer.findViewById(R.id.fragment_offer_images_and_title_poi_name_text)).getText()));
        assertEquals("Diner combo for less",
                ((TextView) offer.findViewById(R.id.fragment_offer_images_and_title_poi_name_text)).getText().toString());
        assertEquals(2, ((ViewPager) offer.findViewById(R.id.fragment_offer_images_and_title_viewpager)).getAdapter().getCount());
    }

    /** Taps the carousel card that shows the text; the intent it starts. */
    private static Intent tap(Activity home, String text) {
        View card = find(home.getWindow().getDecorView(), text);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
