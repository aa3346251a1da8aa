package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

@Config(instrumentedPackages = "io.card.payment")
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest extends AppScreenTestBase {

    static final WalletServer SERVER = new WalletServer();

    @After
    public void restore() {
        SERVER.restore();
    }

    @AfterClass
    public static void stop() throws Exception {
        SERVER.shutdown();
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The guest signed in, as sign-in leaves the app (the guest's id, the signed-in flag and the
     * guest's token from the gateway), opens the account tab and taps its wallet; returns the
     * wallet it opens.
     */
    static Activity openWalletFromTheDashboard() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AccountState.setGuestsIdIfEmpty("gx-1");
        AccountState.setLoggedIn(true);
        TokenStore.saveRegisteredToken(new OAuthToken("bearer", "guest-gx-1"));
        BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.DASHBOARD.getTabResId());
        SERVER.runAWhile();
        View row = withText(home.getWindow().getDecorView(), home.uprContentProvider.getString("com.solranex.profile.dashboard.wallet"));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent[] wallet = new Intent[1];
        SERVER.runUntil(() -> (wallet[0] = nextOf(home, WalletActivity.class)) != null);
        assertNotNull("the dashboard's wallet opens the wallet", wallet[0]);
        return Robolectric.buildActivity(WalletActivity.class, wallet[0]).setup().get();
    }

    /** The next activity the screen started of the given class, others skipped. */
    static Intent nextOf(Activity screen, Class<?> type) {
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The guest's wallet on the commerce platform: one ticket, one primary card on the folio. */
    static void serveTheGuestsWallet() {
        SERVER.answers.put("GET /travel-party-members", new MockResponse().setBody("[]"));
        SERVER.answers.put("GET /guest-travel-party-member-tickets", new MockResponse().setBody("[{\"id\":\"t1\","
                + "\"name\":\"2-Park Ticket\",\"description\":\"Two parks\",\"plu\":\"P-2PARK\",\"type\":\"TICKET\","
                + "\"status\":\"Active\",\"visual_id\":\"8800123\",\"validity\":{\"valid_from_datetime\":\"2030-06-01T00:00:00Z\","
                + "\"valid_through_datetime\":\"2030-12-31T20:00:00Z\"}}]"));
        SERVER.answers.put("GET /payment-cards", new MockResponse().setBody("[{\"id\":\"c2\",\"card_type\":\"VISA\","
                + "\"last_four\":\"4242\",\"primary\":true,\"authorized\":true}]"));
        SERVER.answers.put("GET /folio/Folios/gx-1", new MockResponse().setBody("{\"result\":{\"hasPin\":true,\"cards\":[],\"travelParty\":[]}}"));
        SERVER.answers.put("GET /transactions", new MockResponse().setBody("{\"result\":[]}"));
    }

    @Test
    public void theDashboardsWalletListsTheGuestsTicketsAndResortChargeAccount() throws Exception {
        SERVER.point();
        serveTheGuestsWallet();
        Activity wallet = openWalletFromTheDashboard();

        List<String>[] shown = new List[1];
        SERVER.runUntil(() -> (shown[0] = texts(wallet.getWindow().getDecorView(), new ArrayList<>())).contains("VISA\n\u2022\u2022\u2022\u2022 4242"));
        assertTrue("the resort charge account's card: " + shown[0], shown[0].contains("VISA\n\u2022\u2022\u2022\u2022 4242"));
        assertTrue("the guest's ticket: " + shown[0], shown[0].contains("Two parks"));
    }

    @Test
    public void payByQrCodeShowsACodeForTheGuestsAccount() throws Exception {
        SERVER.point();
        serveTheGuestsWallet();
        SERVER.answers.put("POST /guests/gx-1/generate-identity-token", new MockResponse()
                .setHeader("Date", "Mon, 3 Jun 2030 10:00:00 +0000").setHeader("X-Token-Expires", "Mon, 3 Jun 2030 10:05:00 +0000")
                .setBody("{\"guest_identity_token\":\"pay-gx-1-77\"}"));
        Activity wallet = openWalletFromTheDashboard();
        SERVER.runUntil(() -> withText(wallet.getWindow().getDecorView(), "Pay in the Park") != null);
        View tile = withText(wallet.getWindow().getDecorView(), "Pay in the Park");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent pay = nextOf(wallet, com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.UniversalPayActivity.class);
        assertNotNull(pay);
        Activity qr = Robolectric.buildActivity(com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.UniversalPayActivity.class, pay).setup().get();
        SERVER.runUntil(() -> decoded(qr.getWindow().getDecorView()) != null);
        assertEquals("pay-gx-1-77", decoded(qr.getWindow().getDecorView()));
    }

    /** The text of the QR code the screen shows, read as a scanner reads it; null while none shows. */
    static String decoded(View view) {
        if (view instanceof android.widget.ImageView && view.isShown()
                && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                        new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                                bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            } catch (Exception e) {
                return null;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = decoded(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
