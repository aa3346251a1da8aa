package com.talbeza.orlandoresort.controller.userinterface.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/**
 * The offer detail page, opened from home as its offer card opens it: the offer's images in the
 * pager, its venue, title and description.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailTest extends AppScreenTestBase {

    @Test
    public void anOfferOpensWithItsImagesAndTitle() throws Exception {
        // On a device the system starts the manifest's Picasso provider; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        CoreDatabase database = CoreDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // Room takes no writes on the main thread, where the test runs.
        Executors.newSingleThreadExecutor().submit(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT OR REPLACE INTO table_venues (id, mblDisplayName) VALUES (?, ?)", new Object[]{9001L, "Studios Park"});
            database.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT OR REPLACE INTO table_offers (id, displayName, longDescription, venueId, detailImageUrls, vendor) VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{501L, "Two Meals for One", "Bring a friend to lunch.", 9001L,
                            "[\"https://images.invalid/offer-1.png\",\"https://images.invalid/offer-2.png\"]", "parks"});
        }).get();

        assertTrue(DetailNavigator.openOfferDetailPage(home, 501L, CoreDataLayer.Companion.peekInstance()));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity offer = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();
        idle();

        assertEquals(2, ((ViewPager) offer.findViewById(R.id.fragment_offer_images_and_title_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.fragment_offer_images_and_title_dot_layout).getVisibility());
        assertEquals("STUDIOS PARK", ((TextView) offer.findViewById(R.id.fragment_offer_images_and_title_venue_name_text)).getText().toString());
        assertEquals("Two Meals for One", ((TextView) offer.findViewById(R.id.fragment_offer_images_and_title_poi_name_text)).getText().toString());
        assertEquals("Bring a friend to lunch.", ((TextView) offer.findViewById(R.id.fragment_offer_images_and_title_poi_desc_text)).getText().toString());
    }
}
