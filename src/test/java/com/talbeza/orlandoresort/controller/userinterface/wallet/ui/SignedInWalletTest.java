package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprnetworking.common.NetworkService;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.controller.userinterface.account.ViewProfileActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.AssignEntitlementActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.ScanEntitlementActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.ScanEntitlementFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.CvvValidationLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCartFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.UniversalPayActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding6;
import com.talbeza.orlandoresort.databinding.CameraScanBinding;
import com.talbeza.orlandoresort.databinding.FragmentViewCardBinding;
import com.talbeza.orlandoresort.databinding.WalletCardBinding5;
import com.talbeza.orlandoresort.databinding.WalletCardBinding6;
import com.talbeza.orlandoresort.databinding.WalletFolioCreditCardBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionDataRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.BooleanSupplier;

import io.reactivex.subjects.PublishSubject;

import standin.Payments;
import standin.StandIn;

/**
 * The wallet and the account tab's profile against the servers' stand-in, the app
 * started the README's way (its settings pointing at the stand-in): a guest of the stand-in's data
 * signs in through the app's sign-in service, and the wallet's overview shows that guest's active
 * tickets, which the commerce stand-in answers only to the guest's token; the ticket already used
 * stays off the overview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class SignedInWalletTest {

    private NetworkService service;
    private Method work;

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        StandIn.pointAppHere();
    }

    @AfterClass
    public static void forgetTheStandIn() {
        for (String setting : StandIn.appSettings().keySet()) {
            System.clearProperty(setting);
        }
    }

    @Before
    public void startAfresh() throws Exception {
        StandIn.reset();
        new AppStartTest().startApp();
    }

    /**
     * The tests that follow start signed out: the guest's session and tokens are cleared (without
     * the sign-out broadcast, which screens of earlier tests still listening would get).
     */
    @After
    public void forgetTheGuest() throws Exception {
        StandInAppTestBase.signOut();
    }

    @Test
    public void theWalletShowsTheSignedInGuestsTickets() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();

        String shown = texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Two days at Studio Park within 14 days.\n"));
        assertTrue(shown, shown.contains("Two days at Studio Park within 14 days, ages 3-9.\n"));
        assertTrue(shown, shown.contains("Front-of-line access on one day, once per ride.\n"));
        assertFalse(shown, shown.contains("One day at Studio Park."));
    }

    /**
     * A ticket tapped in the wallet opens its details, which show its code (the park ticket
     * has one park logo; its unused logo slots show no icon). The card's title shows clear of the
     * panel that takes the tap, which is laid out.
     */
    @Test
    public void aTicketsDetailsShowItsCode() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        RecyclerView tickets = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        WalletCardBinding6 ticket = DataBindingUtil.getBinding(tickets.getChildAt(0));
        Rect title = new Rect();
        Rect panel = new Rect();
        assertTrue("the title and the panel show", ticket.labelText3.isShown() && ticket.labelText3.length() > 0
                && ticket.labelText3.getGlobalVisibleRect(title) && ticket.contentLayout.isShown()
                && ticket.contentLayout.getGlobalVisibleRect(panel));
        assertFalse(title + " overlaps " + panel, Rect.intersects(title, panel));
        ticket.contentLayout.performClick();
        runUntil(() -> WalletScreenTest.decoded(wallet.getWindow().getDecorView()) != null);

        String code = WalletScreenTest.decoded(wallet.getWindow().getDecorView());
        assertNotNull(texts(wallet.getWindow().getDecorView()), code);
        assertTrue(texts(wallet.getWindow().getDecorView()), texts(wallet.getWindow().getDecorView()).contains(code + "\n"));
    }

    /**
     * Manage Cards lists the guest's saved cards (a card's brand shows clear of its number),
     * and a card saved through its Add a Card's form is listed there on return and, as the new
     * primary card, in the wallet.
     */
    @Test
    @Config(instrumentedPackages = "io.card.payment")
    public void manageCardsListsTheSavedCardsAndAddsACard() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        tap(wallet.getWindow().getDecorView(), "Manage Payment");
        Intent manage = WalletScreenTest.nextOf(wallet, ManageCardsActivity.class);
        Activity cards = Robolectric.buildActivity(ManageCardsActivity.class, manage).setup().get();
        runUntil(() -> texts(cards.getWindow().getDecorView()).contains("\u2022\u2022\u2022\u20229034\n"));

        String shown = texts(cards.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\u2022\u2022\u2022\u20224417\n") && shown.contains("\u2022\u2022\u2022\u20229034\n"));
        WalletFolioCreditCardBinding card = DataBindingUtil.getBinding(
                WalletServer.first(cards.getWindow().getDecorView(), RecyclerView.class).getChildAt(0));
        Rect brand = new Rect();
        Rect number = new Rect();
        assertTrue("the brand and the number show", card.tvCardName.getGlobalVisibleRect(brand)
                && card.tvCardNumber.getGlobalVisibleRect(number));
        assertFalse(brand + " overlaps " + number, Rect.intersects(brand, number));
        StandInAppTestBase.showsItsPicture(card.cardIcon);
        tap(cards.getWindow().getDecorView(), "Add a Card");
        Intent add = WalletScreenTest.nextOf(cards, ViewCardActivity.class);
        FragmentActivity form = Robolectric.buildActivity(ViewCardActivity.class, add).setup().get();
        FragmentViewCardBinding fields = DataBindingUtil.getBinding(form.getSupportFragmentManager()
                .findFragmentById(R.id.activity_view_card_container).requireView());
        runUntil(() -> fields.spinner.getCount() > 2 && fields.actionButton.isEnabled());
        fields.firstField.setText("4111111111111111");
        fields.tripLayout.performClick();
        WalletScreenTest.pickExpiration(form, 12, 2030);
        fields.inputField.setText("123");
        fields.spinner.setSelection(1);
        fields.actionButton.performClick();
        runUntil(() -> form.getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_TAG") != null);
        WalletServer.first(form.getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_TAG").requireView(), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cards).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        runUntil(() -> texts(cards.getWindow().getDecorView()).contains("\u2022\u2022\u2022\u20221111\n"));
        assertTrue(texts(cards.getWindow().getDecorView()), texts(cards.getWindow().getDecorView()).contains("\u2022\u2022\u2022\u20221111\n"));

        cards.onBackPressed();
        shadowOf(wallet).receiveResult(manage, shadowOf(cards).getResultCode(), null);
        runUntil(() -> texts(wallet.getWindow().getDecorView()).contains("\u2022\u2022\u2022\u2022 1111\n"));
        assertTrue(texts(wallet.getWindow().getDecorView()), texts(wallet.getWindow().getDecorView()).contains("\u2022\u2022\u2022\u2022 1111\n"));
    }

    /** A card change is still reported to the wallet after Manage Cards was recreated (rotated). */
    @Test
    public void aCardChangeIsStillReportedAfterManageCardsIsRecreated() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        tap(wallet.getWindow().getDecorView(), "Manage Payment");
        ActivityController<ManageCardsActivity> cards = Robolectric.buildActivity(ManageCardsActivity.class,
                WalletScreenTest.nextOf(wallet, ManageCardsActivity.class)).setup();
        cards.get().onCardsChanged();
        cards.recreate();
        runUntil(() -> texts(cards.get().getWindow().getDecorView()).contains("\u2022\u2022\u2022\u20229034\n"));
        cards.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(cards.get()).getResultCode());
    }

    /** The receipts list the guest's transactions, each with where, who and how much. */
    @Test
    public void receiptsListTheGuestsTransactions() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        tap(wallet.getWindow().getDecorView(), "Receipts");
        Activity receipts = Robolectric.buildActivity(ViewTransactionListActivity.class,
                WalletScreenTest.nextOf(wallet, ViewTransactionListActivity.class)).setup().get();
        runUntil(() -> texts(receipts.getWindow().getDecorView()).contains("Prop Shop Outpost\n"));

        String shown = texts(receipts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Prop Shop Outpost\nCharged by Lucas Ortiz\n$13.14\n"));
        assertTrue(shown, shown.contains("Backlot Noodle Bar\nCharged by Maya Ortiz\n$22.53\n"));
    }

    /**
     * The spending limits list the party, and a daily limit typed into the (full-width) amount
     * field for the guest is saved and shown.
     */
    @Test
    public void aDailySpendingLimitIsSavedAndShown() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        View screen = wallet.getWindow().getDecorView();
        tap(screen, "Spending Limits");
        runUntil(() -> WalletScreenTest.withText(screen, "Edit") != null);
        // the first row is the guest's own
        tap(screen, "Edit");
        runUntil(() -> WalletScreenTest.withText(screen, "Daily Limit") != null);
        tap(screen, "Daily Limit");
        EditText amount = WalletServer.first(screen, EditText.class);
        assertTrue("the empty amount field is " + amount.getWidth() + " wide", amount.getWidth() > screen.getWidth() / 2);
        amount.setText("75");
        tap(screen, "Confirm");
        runUntil(() -> texts(screen).matches("(?s).*Maya Ortiz\n\\$[\\d.]+ / \\$75.00\n.*"));

        assertTrue(texts(screen), texts(screen).matches("(?s).*Maya Ortiz\n\\$[\\d.]+ / \\$75.00\n.*"));
    }

    /**
     * Scan Tickets opens the scanner; the code it reads, a loose ticket of the stand-in's
     * data, is linked once, in the assign step, for the party member chosen there, which confirms
     * it (with its image); the wallet then lists it under that member. The tile's scan and buy
     * icons sit in their rows, beside the rows' texts.
     */
    @Test
    public void aScannedTicketIsLinkedAndListedInTheWallet() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        WalletCardBinding5 tile = DataBindingUtil.findBinding(WalletScreenTest.withText(wallet.getWindow().getDecorView(), "Scan Tickets"));
        besideInItsRow(tile.logoImage, tile.bottomPanel, tile.cardSubtitle);
        besideInItsRow(tile.cardImage, tile.topPanel, tile.cardTitle);
        tap(wallet.getWindow().getDecorView(), "Scan Tickets");
        Intent scan = WalletScreenTest.nextOf(wallet, ScanEntitlementActivity.class);
        assertNotNull("Scan Tickets opens the scanner", scan);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanEntitlementActivity scanner = Robolectric.buildActivity(ScanEntitlementActivity.class, scan).setup().get();
        ScanEntitlementFragment camera = (ScanEntitlementFragment) scanner.getSupportFragmentManager()
                .findFragmentById(R.id.scan_entitlement_camera_container);
        // The scan icon under the camera preview, which takes the height the icon leaves.
        StandInAppTestBase.showsItsPicture(((ViewGroup) ((CameraScanBinding) DataBindingUtil.getBinding(camera.requireView())).cameraPreview.getParent()).getChildAt(1));
        ((PublishSubject<String>) camera.getScanResults()).onNext("480100400901");
        Intent[] assign = new Intent[1];
        runUntil(() -> (assign[0] = WalletScreenTest.nextOf(scanner, AssignEntitlementActivity.class)) != null);
        assertNotNull("the scanned ticket goes on to its assignment: " + texts(scanner.getWindow().getDecorView()), assign[0]);
        Activity assignment = Robolectric.buildActivity(AssignEntitlementActivity.class, assign[0]).setup().get();
        runUntil(() -> texts(assignment.getWindow().getDecorView()).contains("Lucas Ortiz\n"));
        tap(assignment.getWindow().getDecorView(), "Lucas Ortiz");
        tap(assignment.getWindow().getDecorView(), "Done");
        runUntil(() -> !texts(assignment.getWindow().getDecorView()).contains("Who will use this ticket?\n"));
        assertTrue(texts(assignment.getWindow().getDecorView()), texts(assignment.getWindow().getDecorView()).contains("Ticket added to your wallet.\nLucas Ortiz\n"));
        StandInAppTestBase.showsItsPicture(((AssignEntitlementBinding6) DataBindingUtil.findBinding(
                WalletScreenTest.withText(assignment.getWindow().getDecorView(), "Ticket added to your wallet."))).mImage);
        tap(assignment.getWindow().getDecorView(), "Finish");
        shadowOf(scanner).receiveResult(assign[0], shadowOf(assignment).getResultCode(), null);
        shadowOf(wallet).receiveResult(scan, shadowOf(scanner).getResultCode(), null);
        runUntil(() -> texts(wallet.getWindow().getDecorView()).contains("One day at Studio Park.\n"));
        String holder = null;
        RecyclerView tickets = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < tickets.getAdapter().getItemCount(); i++) {
            Object item = ((ItemAdapter) tickets.getAdapter()).getItem(i);
            if (item instanceof EntitlementViewModel && "480100400901".equals(((EntitlementViewModel) item).getMembers().get(0).getVisualId())) {
                holder = WalletUtils.INSTANCE.getPartyMemberName(((EntitlementViewModel) item).getMembers().get(0).getGuestDetails().getAssignedGuestId());
            }
        }
        assertEquals("Lucas Ortiz", holder);
        assertTrue(texts(wallet.getWindow().getDecorView()), texts(wallet.getWindow().getDecorView()).contains("One day at Studio Park.\n"));
    }

    /**
     * The guest's primary card is not yet confirmed, so paying by QR code first asks its
     * security code; the stand-in declines the confirmation until the test sets payments paid,
     * and then the pay screen shows a code for the guest's account.
     */
    @Test
    public void payByQrCodeConfirmsTheCardAndShowsACode() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        View tile = WalletScreenTest.withText(wallet.getWindow().getDecorView(), "Pay in the Park");
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        WalletServer.first(confirm.getWindow().getDecorView(), EditText.class).setText("123");
        View submit = WalletScreenTest.withText(confirm.getWindow().getDecorView(), WalletScreenTest.label(wallet, CvvValidationLabel.CTA.getKey()));
        submit.performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        assertNull("declined: no pay screen", WalletScreenTest.nextOf(wallet, UniversalPayActivity.class));

        Intent[] pay = new Intent[1];
        Payments.setPaid(true);
        try {
            submit.performClick();
            runUntil(() -> (pay[0] = WalletScreenTest.nextOf(wallet, UniversalPayActivity.class)) != null);
        } finally {
            Payments.setPaid(false);
        }
        assertNotNull("the confirmed card opens the pay screen", pay[0]);
        ActivityController<UniversalPayActivity> screen = Robolectric.buildActivity(UniversalPayActivity.class, pay[0]).setup();
        Activity qr = screen.get();
        runUntil(() -> WalletScreenTest.decoded(qr.getWindow().getDecorView()) != null);
        assertNotNull(texts(qr.getWindow().getDecorView()), WalletScreenTest.decoded(qr.getWindow().getDecorView()));
        // The guest leaves the pay screen, which stops listening for tokens.
        screen.pause().stop().destroy();
    }

    /**
     * The one-day express pass's date change prices each day as the new pass less what the
     * guest's pass is worth (the calendar rounds up), and the cart the stand-in prices for the day
     * chosen comes to that same difference; the cart shows over a plain background.
     */
    @Test
    public void aDateChangesCartCostsWhatTheCalendarShows() throws Exception {
        Activity wallet = openTheSignedInGuestsWallet();
        RecyclerView tickets = WalletServer.first(wallet.getWindow().getDecorView(), RecyclerView.class);
        EntitlementViewModel pass = null;
        for (int i = 0; i < tickets.getAdapter().getItemCount(); i++) {
            Object item = ((ItemAdapter) tickets.getAdapter()).getItem(i);
            if (item instanceof EntitlementViewModel && ((EntitlementViewModel) item).getDetails().getEntitlementDescriptionOrName().startsWith("Front-of-line")) {
                pass = (EntitlementViewModel) item;
            }
        }
        RuntimeEnvironment.setQualifiers("+h1600dp");
        Activity gss = Robolectric.buildActivity(GssActivity.class, GssActivity.createIntent(wallet,
                new EntitlementSummary(pass.getDetails(), ((BaseToolbarActivity) wallet).uprContentProvider))).setup().get();
        TextView[] day = new TextView[1];
        runUntil(() -> (day[0] = firstPrice(gss.getWindow().getDecorView())) != null);
        assertNotNull("the calendar shows prices: " + texts(gss.getWindow().getDecorView()), day[0]);
        String price = day[0].getText().toString();
        View cell = day[0];
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WalletScreenTest.withText(gss.getWindow().getDecorView(), "Add to Cart").performClick();
        runUntil(() -> gss.findViewById(R.id.subtotal_row) != null && gss.findViewById(R.id.subtotal_row).isShown()
                && ((TextView) ((ViewGroup) gss.findViewById(R.id.subtotal_row)).getChildAt(1)).length() > 0);
        TextView subtotal = (TextView) ((ViewGroup) gss.findViewById(R.id.subtotal_row)).getChildAt(1);
        BigDecimal cart = new BigDecimal(subtotal.getText().toString().replaceAll("[$,]", ""));
        assertEquals(price, "$" + cart.setScale(0, RoundingMode.UP));
        // the cart, added over the calendar, hides it behind a plain background
        View shown = ((FragmentActivity) gss).getSupportFragmentManager().getFragments().stream()
                .filter(GssCartFragment.class::isInstance).findFirst().get().requireView();
        assertTrue("the cart's background: " + shown.getBackground(), shown.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) shown.getBackground()).getAlpha() == 255);
        tap(gss.getWindow().getDecorView(), "Confirm");
    }

    /** The signed-in account tab's header shows My Profile, laid out, and it opens the guest's profile. */
    @Test
    public void myProfileOnTheAccountTabOpensTheProfile() throws Exception {
        openTheSignedInGuestsWallet();
        BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.DASHBOARD.getTabResId());
        runUntil(() -> texts(home.getWindow().getDecorView()).contains("My Profile\n"));
        assertTrue(texts(home.getWindow().getDecorView()), WalletScreenTest.withText(home.getWindow().getDecorView(), "Hi, Maya Ortiz").getWidth() > 0);
        tap(home.getWindow().getDecorView(), "My Profile");
        Activity profile = Robolectric.buildActivity(ViewProfileActivity.class,
                WalletScreenTest.nextOf(home, ViewProfileActivity.class)).setup().get();
        runUntil(() -> texts(profile.getWindow().getDecorView()).contains("maya.ortiz@example.com\n"));
        assertTrue(texts(profile.getWindow().getDecorView()), texts(profile.getWindow().getDecorView()).contains("Maya Ortiz\n"));
    }

    /** Taps the laid-out view that shows the text, or the view it sits in that takes the tap. */
    private static void tap(View root, String text) {
        View view = WalletScreenTest.withText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text + " is laid out", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The icon shows its picture within the row, level with the row's text and to its side. */
    private static void besideInItsRow(View icon, View row, View text) {
        StandInAppTestBase.showsItsPicture(icon);
        Rect at = bounds(icon);
        Rect inRow = bounds(row);
        Rect by = bounds(text);
        assertTrue(at + " in " + inRow + " beside " + by, inRow.contains(at) && at.top < by.bottom
                && by.top < at.bottom && (at.right <= by.left || by.right <= at.left));
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The first day of the calendar that shows a price, or null. */
    static TextView firstPrice(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().matches("\\$\\d+")) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstPrice(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Maya signs in through the app's sign-in service and opens the wallet, which lists her tickets. */
    private Activity openTheSignedInGuestsWallet() throws Exception {
        service = Robolectric.buildService(NetworkService.class).create().get();
        work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(() -> "Maya".equals(AccountState.getGuestFirstName()));
        assertTrue("the guest was not signed in", AccountState.isLoggedIn() && "Maya".equals(AccountState.getGuestFirstName()));
        // The content config (the words and settings the screens read), as the launcher loads it at the start.
        NetworkUtils.addRequest(new TridionDataRequest.TridionDataRequestBuilder(new ResponseHandler() {
            @Override
            public void handleNetworkResponse(ApiResponse response) {
            }

            @Override
            public String getSenderTag() {
                return "launcher";
            }
        }).build());
        runUntil(() -> TridionContentProvider.getTridionData().getTridionConfig() != null);

        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(() -> texts(wallet.getWindow().getDecorView()).contains("Front-of-line access"));
        return wallet;
    }

    /** Runs the network layer's jobs and the main looper until the condition holds (at most ~10 s). */
    private void runUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }
}
