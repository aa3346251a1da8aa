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

/**
 * J21, the Buy tab: its page (assets/BuyLanding.json) shows the ticket card, and the card opens
 * the ticket store at the address the park's control properties give.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTabTest extends AppScreenTestBase {

    @Test
    public void theBuyTabShowsTheTicketCardWhichOpensTheTicketStore() throws Exception {
        PrefsStore.INSTANCE.saveControlProp(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"HollywoodTicketWebstoreUrl\":\"https://tickets.resort.example/\"}", ConfigResponse.class));
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        ((BottomNavigationView) nav.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.BUY.getTabResId());
        idle();

        android.view.View card = ShoppingTestBase.withText(nav.getWindow().getDecorView(), "Buy Tickets");
        assertNotNull(ShoppingTestBase.texts(nav.getWindow().getDecorView()).toString(), card);
        while (!card.hasOnClickListeners()) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        Intent store = null;
        for (int i = 0; i < 20 && store == null; i++) {
            idle();
            for (Intent next; (next = shadowOf(nav).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null
                        && UniversalJSBridgeWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                    store = next;
                }
            }
        }
        assertNotNull(store);
        assertEquals("https://tickets.resort.example/", store.getStringExtra("KEY_ARG_URL"));
    }
}
