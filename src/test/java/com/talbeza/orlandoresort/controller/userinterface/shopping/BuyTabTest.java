package com.talbeza.orlandoresort.controller.userinterface.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.solranex.coredatalayer.network.response.ConfigResponse;
import com.solranex.coredatalayer.persistence.sharedpreference.PrefsStore;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalJSBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Buy tab: its page (assets/BuyLanding.json) shows its cards, and each opens the ticket
 * store: the tickets card at the address the park's control properties give, the annual passes and
 * VIP cards at their product's page of that store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BuyTabTest extends AppScreenTestBase {

    @Test
    public void eachCardOfTheBuyTabOpensTheTicketStoreAtItsProduct() throws Exception {
        PrefsStore.INSTANCE.saveControlProp(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"HollywoodTicketWebstoreUrl\":\"https://tickets.resort.example/\"}", ConfigResponse.class));
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        ((BottomNavigationView) nav.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.BUY.getTabResId());
        idle();

        assertEquals("https://tickets.resort.example/", openedStore(nav, "Buy Tickets"));
        assertEquals("https://tickets.resort.example/PurchaseTickets.aspx?Product=CNP", openedStore(nav, "Annual Passes"));
        assertEquals("https://tickets.resort.example/PurchaseTickets.aspx?Product=VIP", openedStore(nav, "VIP Experience"));
    }

    /** Taps the card with this title and returns the address the ticket store opens at. */
    private String openedStore(BottomNavActivity nav, String title) throws Exception {
        android.view.View card = ShoppingTestBase.withText(nav.getWindow().getDecorView(), title);
        assertNotNull(ShoppingTestBase.texts(nav.getWindow().getDecorView()).toString(), card);
        while (!card.hasOnClickListeners()) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        for (int i = 0; i < 20; i++) {
            idle();
            for (Intent next; (next = shadowOf(nav).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null
                        && UniversalJSBridgeWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next.getStringExtra("KEY_ARG_URL");
                }
            }
        }
        return null;
    }
}
