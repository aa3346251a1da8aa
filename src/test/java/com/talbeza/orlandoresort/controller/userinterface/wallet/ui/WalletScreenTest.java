package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.squareup.picasso.PicassoProvider;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCartFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.UniversalPayActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel;
import com.talbeza.orlandoresort.databinding.FragmentViewCardBinding;
import com.talbeza.orlandoresort.databinding.WalletGssCardBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * The wallet from the app's start: the signed-in guest opens the account tab's wallet, which lists
 * the guest's tickets and resort charge account, adds a card through the card form as the
 * primary card, pays by QR code and changes a ticket's date, against a local
 * server the tests feed.
 */
// The card scanner library's classes carry no stack map frames (Java 7 class files), which the JVM's
// verifier requires; Robolectric rewrites the classes it instruments with their frames computed.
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
        SERVER.runUntil(() -> (shown[0] = texts(wallet.getWindow().getDecorView(), new ArrayList<>())).contains("VISA\n\u2022\u2022\u2022\u2022 4242")
                && shown[0].contains("Two parks"));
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
        Intent pay = nextOf(wallet, UniversalPayActivity.class);
        assertNotNull(pay);
        Activity qr = Robolectric.buildActivity(UniversalPayActivity.class, pay).setup().get();
        SERVER.runUntil(() -> decoded(qr.getWindow().getDecorView()) != null);
        assertEquals("pay-gx-1-77", decoded(qr.getWindow().getDecorView()));
    }

    @Test
    public void aTicketsDateChangeShowsThePricesServedAndItsCartReachesPayment() throws Exception {
        SERVER.point();
        serveTheGuestsWallet();
        // A two-day adult ticket that can still change its date, worth 100 towards a new one.
        SERVER.answers.put("GET /guest-travel-party-member-tickets", new MockResponse().setBody("[{\"id\":\"t1\","
                + "\"name\":\"2-Day Ticket\",\"description\":\"Two days\",\"plu\":\"P-2DAY\",\"type\":\"TICKET\","
                + "\"status\":\"Active\",\"is_modifiable\":true,\"source_system_details\":{\"is_adult\":true,\"total_days\":2,"
                + "\"usage_window\":1},\"validity\":{\"valid_from_datetime\":\"2030-06-01T00:00:00Z\","
                + "\"valid_through_datetime\":\"2030-06-02T23:00:00Z\"}}]"));
        SERVER.answers.put("GET /tickets/t1/upgrade-value", new MockResponse().setBody("{\"upgrade_value\":100.00}"));
        Calendar day = Calendar.getInstance(DateUtils.pacificTimeZone());
        day.add(Calendar.DAY_OF_MONTH, 3);
        String date = String.format(Locale.US, "%tY-%<tm-%<td", day);
        SERVER.answers.put("GET /inventory-entries", new MockResponse().setBody("[{\"inventory\":{\"is_available\":true,"
                + "\"sku_code\":\"P-2DAY\"},\"prices\":[{\"date_range\":{\"from\":\"" + date + "\"},\"price\":{\"amount\":250.00}}]}]"));
        SERVER.answers.put("POST /guests/gx-1/quick-carts", new MockResponse().setResponseCode(201).setBody("{\"id\":\"qc1\","
                + "\"currency_code\":\"USD\",\"pricing\":{\"product_price_subtotal\":150.00,\"taxes_subtotal\":9.00,"
                + "\"grand_total\":159.00},\"entries\":[]}"));
        Activity wallet = openWalletFromTheDashboard();
        // The wallet card offers its date change only for grouped tickets, and this build's park
        // keeps grouping off (AppConfig.isEntitlementsGroupingEnabled is given FALSE); the date
        // change opens as the card's action opens it, for the ticket the wallet lists.
        SERVER.runUntil(() -> withText(wallet.getWindow().getDecorView(), "Two days") != null);
        RecyclerView tickets = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        EntitlementViewModel ticket = null;
        for (int i = 0; i < tickets.getAdapter().getItemCount(); i++) {
            Object item = ((ItemAdapter) tickets.getAdapter()).getItem(i);
            if (item instanceof EntitlementViewModel) {
                ticket = (EntitlementViewModel) item;
            }
        }
        Intent change = GssActivity.createIntent(wallet,
                new EntitlementSummary(ticket.getDetails(),
                        ((BaseToolbarActivity) wallet).uprContentProvider));
        RuntimeEnvironment.setQualifiers("+h1600dp");
        Activity gss = Robolectric.buildActivity(GssActivity.class, change).setup().get();

        // Each day's price is the new ticket's price less the ticket's worth, per day: (250 - 100) / 2.
        SERVER.runUntil(() -> withText(gss.getWindow().getDecorView(), "$75") != null);
        View price = withText(gss.getWindow().getDecorView(), "$75");
        assertNotNull("the calendar shows the price served: " + texts(gss.getWindow().getDecorView(), new ArrayList<>()), price);
        addTheDayToTheCart(gss, price);

        // The cart is made for the day chosen, and it shows the totals the platform priced.
        SERVER.runUntil(() -> withText(gss.getWindow().getDecorView(), "$159.00") != null);
        JSONArray cart = new JSONArray(SERVER.find("/quick-carts").getBody().readUtf8());
        assertEquals(date, cart.getJSONObject(0).getJSONObject("period").getString("from"));
        assertEquals("t1", cart.getJSONObject(0).getJSONArray("entitlements_to_upgrade_id").getString(0));
        assertNotNull(withText(gss.getWindow().getDecorView(), "$159.00"));

        withText(gss.getWindow().getDecorView(), label(gss, "com.solranex.wallet.guest_self_service.checkout_cta")).performClick();
        assertNotNull("the cart goes on to payment",
                nextOf(gss, PaymentInformationActivity.class));
    }

    @Test
    public void aFamilysDateChangeCartShowsTheAdultAndChildPricesInTheirOwnRows() throws Exception {
        SERVER.point();
        serveTheGuestsWallet();
        // An adult's and a child's two-day ticket of one order, changed together.
        String ticket = "{\"id\":\"%s\",\"name\":\"2-Day Ticket\",\"description\":\"Two days\",\"plu\":\"P-2DAY\",\"type\":\"TICKET\","
                + "\"status\":\"Active\",\"is_modifiable\":true,\"source_system_details\":{\"is_adult\":%s,\"total_days\":2,"
                + "\"usage_window\":1},\"validity\":{\"valid_from_datetime\":\"2030-06-01T00:00:00Z\","
                + "\"valid_through_datetime\":\"2030-06-02T23:00:00Z\"}}";
        SERVER.answers.put("GET /guest-travel-party-member-tickets", new MockResponse().setBody("["
                + String.format(ticket, "t1", "true") + "," + String.format(ticket, "t2", "false") + "]"));
        SERVER.answers.put("GET /upgrade-value", new MockResponse().setBody("{\"upgrade_value\":100.00}"));
        Calendar day = Calendar.getInstance(DateUtils.pacificTimeZone());
        day.add(Calendar.DAY_OF_MONTH, 3);
        SERVER.answers.put("GET /inventory-entries", new MockResponse().setBody("[{\"inventory\":{\"is_available\":true,"
                + "\"sku_code\":\"P-2DAY\"},\"prices\":[{\"date_range\":{\"from\":\"" + String.format(Locale.US, "%tY-%<tm-%<td", day)
                + "\"},\"price\":{\"amount\":250.00}}]}]"));
        String entry = "{\"quick_cart_reservation_request\":{\"entitlements_to_upgrade_id\":[\"%s\"]},\"pricing\":{\"unit_price\":{\"amount\":%s}}}";
        SERVER.answers.put("POST /guests/gx-1/quick-carts", new MockResponse().setResponseCode(201).setBody("{\"id\":\"qc1\","
                + "\"currency_code\":\"USD\",\"pricing\":{\"product_price_subtotal\":250.00,\"taxes_subtotal\":15.00,"
                + "\"grand_total\":265.00},\"entries\":[" + String.format(entry, "t1", "150.00") + "," + String.format(entry, "t2", "100.00") + "]}"));
        Activity wallet = openWalletFromTheDashboard();
        SERVER.runUntil(() -> withText(wallet.getWindow().getDecorView(), "Two days") != null);
        RecyclerView tickets = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        EntitlementViewModel family = null;
        for (int i = 0; i < tickets.getAdapter().getItemCount(); i++) {
            if (((ItemAdapter) tickets.getAdapter()).getItem(i) instanceof EntitlementViewModel) {
                family = (EntitlementViewModel) ((ItemAdapter) tickets.getAdapter()).getItem(i);
            }
        }
        RuntimeEnvironment.setQualifiers("+h1600dp");
        FragmentActivity gss = Robolectric.buildActivity(GssActivity.class, GssActivity.createIntent(wallet,
                new EntitlementSummary(family.getDetails(), ((BaseToolbarActivity) wallet).uprContentProvider))).setup().get();
        TextView[] price = new TextView[1];
        SERVER.runUntil(() -> (price[0] = SignedInWalletTest.firstPrice(gss.getWindow().getDecorView())) != null);
        addTheDayToTheCart(gss, price[0]);
        SERVER.runUntil(() -> withText(gss.getWindow().getDecorView(), "$265.00") != null);

        WalletGssCardBinding cart = DataBindingUtil.getBinding(gss.getSupportFragmentManager().getFragments().stream()
                .filter(GssCartFragment.class::isInstance).findFirst().get().requireView());
        assertTrue("the adult's row: " + texts(cart.secondRow, new ArrayList<>()), texts(cart.secondRow, new ArrayList<>()).contains("$150.00"));
        assertTrue("the child's row: " + texts(cart.thirdRow, new ArrayList<>()), texts(cart.thirdRow, new ArrayList<>()).contains("$100.00"));
    }

    /** Taps the calendar day that holds the price, then the cart's button. */
    private static void addTheDayToTheCart(Activity gss, View price) throws InterruptedException {
        while (!price.hasOnClickListeners()) {
            price = (View) price.getParent();
        }
        price.performClick();
        idle();
        withText(gss.getWindow().getDecorView(), "Add to Cart").performClick();
    }

    /** Run on a tall screen, so that the empty wallet's three tiles (each a title over its text) show whole. */
    @Test
    @Config(qualifiers = StartApp.SCREEN)
    public void aCardIsAddedThroughTheCardFormAsThePrimaryCard() throws Exception {
        SERVER.point();
        // A guest with nothing in the wallet yet: no tickets, no cards, no charges, and a folio that
        // names no travel party.
        SERVER.answers.put("GET /travel-party-members", new MockResponse().setBody("[]"));
        SERVER.answers.put("GET /guest-travel-party-member-tickets", new MockResponse().setBody("[]"));
        SERVER.answers.put("GET /payment-cards", new MockResponse().setBody("[]"));
        SERVER.answers.put("GET /folio/Folios/gx-1", new MockResponse().setBody("{\"result\":{\"hasPin\":false,\"cards\":[]}}"));
        SERVER.answers.put("GET /transactions", new MockResponse().setBody("{\"result\":[]}"));
        SERVER.answers.put("GET /guests/gx-1", new MockResponse().setBody("{\"personal_info\":{\"addresses\":[{"
                + "\"address_id\":\"a1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"address_line1\":\"1 Main St\","
                + "\"city\":\"Orlando\",\"state\":\"FL\",\"postal_code\":\"32819\",\"country_code\":\"US\",\"primary\":true}]}}"));
        SERVER.answers.put("GET /cards", new MockResponse().setBody("{\"statusCode\":\"200\",\"result\":[]}"));
        SERVER.answers.put("PUT /pay/payment/wallet", new MockResponse().setBody("{\"statusCode\":200,\"result\":{\"cardId\":\"c9\"}}"));
        Activity wallet = openWalletFromTheDashboard();

        // The empty wallet offers to add a payment method.
        RecyclerView tiles = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        int[] addPayment = {-1};
        SERVER.runUntil(() -> positionOf(tiles, NullWalletViewModel.class, 5) >= 0);
        SERVER.runAWhile();
        addPayment[0] = positionOf(tiles, NullWalletViewModel.class, 5);
        assertTrue("the empty wallet's add-payment tile: " + texts(wallet.getWindow().getDecorView(), new ArrayList<>()), addPayment[0] >= 0);
        tiles.findViewHolderForAdapterPosition(addPayment[0]).itemView.performClick();
        Intent add = nextOf(wallet, ViewCardActivity.class);
        assertNotNull("the add-payment tile opens the card form", add);
        FragmentActivity screen = Robolectric.buildActivity(ViewCardActivity.class, add).setup().get();
        FragmentViewCardBinding form = DataBindingUtil.getBinding(screen.getSupportFragmentManager()
                .findFragmentById(R.id.activity_view_card_container).requireView());
        SERVER.runUntil(() -> SERVER.find("/cards") != null && form.spinner.getCount() == 3);

        // A number failing the card check is refused on the form and nothing is sent.
        form.firstField.setText("4111111111111112");
        form.tripLayout.performClick();
        pickExpiration(screen, 12, 2030);
        form.inputField.setText("123");
        form.spinner.setSelection(1);
        idle();
        assertTrue("the first card on the account is the primary one", form.firstSwitch.isChecked());
        form.actionButton.performClick();
        SERVER.runAWhile();
        assertTrue(form.firstFieldError.isShown());
        assertNull(SERVER.find("/pay/payment/wallet"));

        form.firstField.setText("4111111111111111");
        form.actionButton.performClick();
        SERVER.runUntil(() -> SERVER.find("/pay/payment/wallet") != null);
        JSONObject card = new JSONObject(SERVER.find("/pay/payment/wallet").getBody().readUtf8());
        assertEquals("4111111111111111", card.getString("cardNumber"));
        assertEquals("12", card.getString("expirationMonth"));
        assertEquals("2030", card.getString("expirationYear"));
        assertEquals("123", card.getString("securityCode"));
        assertEquals("a1", card.getString("addressId"));
        assertTrue("sent as the primary card", card.getBoolean("primary"));

        // Closing the saved message closes the form, which tells the wallet a card was added; the
        // wallet reloads and shows it as its payment method.
        SERVER.runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_TAG") != null);
        WalletServer.first(screen.getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_TAG").requireView(), Button.class).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("KEY_ARGS_CARD_ADDED", false));
        SERVER.answers.put("GET /payment-cards", new MockResponse().setBody("[{\"id\":\"c9\",\"card_type\":\"VISA\","
                + "\"last_four\":\"1111\",\"primary\":true,\"authorized\":true}]"));
        shadowOf(wallet).receiveResult(add, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        SERVER.runUntil(() -> texts(wallet.getWindow().getDecorView(), new ArrayList<>()).contains("VISA\n\u2022\u2022\u2022\u2022 1111"));
        assertTrue(texts(wallet.getWindow().getDecorView(), new ArrayList<>()).toString(),
                texts(wallet.getWindow().getDecorView(), new ArrayList<>()).contains("VISA\n\u2022\u2022\u2022\u2022 1111"));
    }

    /** The adapter position of the list's item of the given type and message, -1 while none shows. */
    static int positionOf(RecyclerView list, Class<NullWalletViewModel> type, int message) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            Object item = ((ItemAdapter) list.getAdapter()).getItem(i);
            if (type.isInstance(item) && ((NullWalletViewModel) item).getMessageResId() == message
                    && list.findViewHolderForAdapterPosition(i) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The expiration picker the card form opens: month and year chosen, then OK. */
    static void pickExpiration(FragmentActivity screen, int month, int year) throws Exception {
        idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_EXPIRATION_DATE_ID");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ((NumberPicker) dialog.findViewById(R.id.view_month_picker)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.view_year_picker)).setValue(year);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A label as the app shows it. */
    static String label(Activity screen, String key) {
        return ((BaseToolbarActivity) screen).uprContentProvider.getString(key);
    }

    /** The text of the QR code the screen shows, read as a scanner reads it; null while none shows. */
    static String decoded(View view) {
        if (view instanceof ImageView && view.isShown()
                && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                return new QRCodeReader().decode(new BinaryBitmap(
                        new HybridBinarizer(new RGBLuminanceSource(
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
