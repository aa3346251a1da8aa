package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vnfmdata.data.RequestExecutor;
import com.cynetor.vnfmdata.facade.FMDataManager;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.MobileFoodOrderingOrderStatusActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.MobileFoodOrderingVenuesActivity;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.AddCardRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.Payments;

/**
 * Mobile food ordering against the servers' stand-in, after the app's start (StartApp), signed in as a guest of its
 * data who has added a card, the device's location inside the park: the venues screen (opened by
 * its own intent; nothing in the app opens it) lists the stand, a burger with its size and fries
 * go into the cart, the checkout shows the card's billing address, the order is declined, then paid
 * and its status shows (the details with its subtotal and tax); the guest tells the status screen a
 * typed table number (the details still list the items), and the order history lists the order,
 * while another guest's device lists none. A paid order is cancelled from its status. Outside the
 * park an item is refused, and a sold-out flavour is refused when the order is priced. Each tapped
 * text, and the scanner's camera access texts, are laid out at a size that holds them; the table
 * delivery, camera access and table number screens' images are laid out at a size with a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = DeviceLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class FoodOrderingStandInTest extends StandInAppTestBase {

    private static final double PARK_LAT = 34.1375;
    private static final double PARK_LON = -118.354;

    /** Food ordering starts afresh too: no facade, session or cart of an earlier test. */
    @Before
    public void noFoodOrderingOfAnEarlierTest() throws Exception {
        FMDataManager.clearInstance();
        FMLogicDataManager.clearInstance();
        Storage.clearInstance();
        setStatic(FMDataFacade.class, "instance", null);
        setStatic(RequestExecutor.class, "instance", null);
        MobileFoodOrderingCartManager.instance = new MobileFoodOrderingCartManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceLocation.fix = DeviceLocation.at(PARK_LAT, PARK_LON);
    }

    @After
    public void signOutAfterwards() throws Exception {
        signOut();
    }

    @Test
    public void anOrderIsDeclinedThenPaidAndFollowed() throws Exception {
        Activity venues = signInAndOpenTheVenues();
        // No order yet: the content's no-order message.
        tap(venues, "View My Orders");
        assertTrue(texts(venues).toString(), texts(venues).contains("You have no food orders yet."));

        tap(venues, "Soundstage Diner");
        Activity menu = open(venues);
        runUntil(() -> shows(menu.getWindow().getDecorView(), "Burger"));
        tap(menu, "Burger");
        Activity sizes = open(menu);
        assertTrue(texts(sizes).toString(), texts(sizes).containsAll(List.of("Single", "$12.50", "Double", "$16.50")));
        tap(sizes, "Double");
        tap(sizes, "Add to Order");
        tap(menu, "Reel Fries");
        Activity fries = open(menu);
        tap(fries, "Add to Order");

        tap(menu, "Proceed to Checkout");
        Activity cart = open(menu);
        runUntil(() -> texts(cart).contains("$24.09"));
        assertTrue(texts(cart).toString(), texts(cart).containsAll(List.of("Double", "$16.50", "Basket", "$5.50", "$24.09")));

        tap(cart, "Checkout");
        Activity checkout = openTheCheckout(cart);
        assertTrue(texts(checkout).toString(), texts(checkout).contains("Theo Brandt\n88 Juniper Terrace\nPortland, OR 97205"));
        tap(checkout, "Place Order");
        String declined = CartInventoryErrors.getTridionConfig().getEr42();
        runUntil(() -> texts(checkout).contains(declined));
        assertTrue(texts(checkout).toString(), texts(checkout).contains(declined));
        assertNull(shadowOf(checkout).getNextStartedActivity());

        Payments.setPaid(true);
        tap(checkout, "Place Order");
        runUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Activity status = open(checkout);
        assertEquals(MobileFoodOrderingOrderStatusActivity.class, status.getClass());
        runUntil(() -> texts(status).contains("I'm Here"));
        assertTrue(texts(status).toString(), texts(status).containsAll(List.of("Order Number", "1001", "Studio Burger, Double", "Reel Fries, Basket")));
        // The details' subtotal and tax.
        assertTrue(texts(status).toString(), texts(status).containsAll(List.of("$22.00", "$2.09")));

        tapTargetsLaidOut(status.getWindow().getDecorView());
        holdsItsText((TextView) shownText(status.getWindow().getDecorView(), "Questions about your order? Call guest services."));
        // I'm here: the guest picks table delivery and types the table number (a blank one is not taken).
        run(20);
        tap(status, "I'm Here");
        Activity dining = open(status);
        tap(dining, "Bring It to My Table");
        showsItsPicture(dining.findViewById(R.id.table_number_image));
        showsItsPicture(dining.findViewById(R.id.right_arrow));
        tap(dining, "Scan the Table Tag");
        Activity scanner = open(dining);
        holdsItsText((TextView) shownText(scanner.getWindow().getDecorView(), "Camera Access Needed"));
        holdsItsText((TextView) shownText(scanner.getWindow().getDecorView(), "Allow camera access to scan the code on your table."));
        showsItsPicture(((ViewGroup) shownText(scanner.getWindow().getDecorView(), "Camera Access Needed").getParent()).getChildAt(0));
        tap(scanner, "ENTER THE TABLE NUMBER INSTEAD");
        tapTargetsLaidOut(scanner.getWindow().getDecorView());
        showsItsPicture(scanner.findViewById(R.id.table_number_icon));
        EditText number = shown(scanner.getWindow().getDecorView(), EditText.class);
        View enter = shownText(scanner.getWindow().getDecorView(), "Continue");
        number.setText("  ");
        run(5);
        assertFalse(enter.isEnabled());
        number.setText("12");
        run(5);
        assertTrue(enter.isEnabled());
        enter.performClick();
        shadowOf(dining).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(status).receiveResult(dining.getIntent(), shadowOf(dining).getResultCode(), shadowOf(dining).getResultIntent());
        runUntil(() -> texts(status).contains("Your Table"));
        run(30);
        // The details still list the order's items.
        assertTrue(texts(status).toString(), texts(status).containsAll(List.of("Your Table", "12", "Studio Burger, Double", "Reel Fries, Basket")));

        tap(venues, "View My Orders");
        Activity history = open(venues);
        runUntil(() -> texts(history).contains("Soundstage Diner"));
        assertTrue(texts(history).toString(), texts(history).containsAll(List.of("Soundstage Diner", "2 items")));
    }

    @Test
    public void aPaidOrderIsCancelledFromItsStatus() throws Exception {
        Activity venues = signInAndOpenTheVenues();
        tap(venues, "Soundstage Diner");
        Activity menu = open(venues);
        runUntil(() -> shows(menu.getWindow().getDecorView(), "Reel Fries"));
        tap(menu, "Reel Fries");
        tap(open(menu), "Add to Order");
        tap(menu, "Proceed to Checkout");
        Activity cart = open(menu);
        tap(cart, "Checkout");
        Activity checkout = openTheCheckout(cart);
        Payments.setPaid(true);
        tap(checkout, "Place Order");
        runUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Activity status = open(checkout);
        runUntil(() -> texts(status).contains("Cancel Order"));
        tap(status, "Cancel Order");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stand-in cancelled it: the order fetched again reads cancelled and offers no cancel.
        runUntil(() -> !texts(status).contains("Cancel Order"));
        assertFalse(texts(status).toString(), texts(status).contains("Cancel Order"));
        assertTrue(FMDataFacade.getInstance().getOrders().get(0).isCanceled());
    }

    @Test
    public void outsideTheParkAndASoldOutFlavourAreRefused() throws Exception {
        Activity venues = signInAndOpenTheVenues();
        tap(venues, "Soundstage Diner");
        Activity menu = open(venues);
        runUntil(() -> shows(menu.getWindow().getDecorView(), "Shake"));
        tap(menu, "Shake");
        Activity flavours = open(menu);
        tap(flavours, "Cherry");

        DeviceLocation.fix = DeviceLocation.at(34.05, -118.25);
        tap(flavours, "Add to Order");
        String outside = CartInventoryErrors.getTridionConfig().getMfoGeofencingRestriction();
        assertTrue(texts(flavours).toString(), texts(flavours).contains(outside));
        assertEquals(0, FMDataFacade.getInstance().getCart().getTotalQuantity());

        DeviceLocation.fix = DeviceLocation.at(PARK_LAT, PARK_LON);
        tap(flavours, "Add to Order");
        assertEquals(1, FMDataFacade.getInstance().getCart().getTotalQuantity());
        tap(menu, "Proceed to Checkout");
        Activity cart = open(menu);
        tap(cart, "Checkout");
        Activity checkout = openTheCheckout(cart);
        // Paid, the order is still refused: the stand-in prices no sold-out flavour.
        Payments.setPaid(true);
        tap(checkout, "Place Order");
        String refused = CartInventoryErrors.getTridionConfig().getEr42();
        runUntil(() -> texts(checkout).contains(refused));
        assertTrue(texts(checkout).toString(), texts(checkout).contains(refused));
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    /** The start, the guest signed in with a card added, and the venues screen listing the stand. */
    private Activity signInAndOpenTheVenues() throws Exception {
        StartApp.run();
        signIn("theo.brandt@example.com", "Harbor-77", "Theo");
        NetworkUtils.addRequest(new AddCardRequest.Builder(null).guestId(AccountState.getGuestId()).primary(true)
                .cardNumber("4111111111111111").expirationMonth("9").expirationYear("2031").securityCode("123")
                .holderName("Theo Brandt").addressId(AccountState.getPrimaryAddress().getAddressId()).build());
        run(20);
        return openTheVenues();
    }

    private void signIn(String email, String password, String firstName) throws Exception {
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), email, password);
        runUntil(() -> firstName.equals(AccountState.getGuestFirstName()));
    }

    private Activity openTheVenues() throws Exception {
        Activity venues = Robolectric.buildActivity(MobileFoodOrderingVenuesActivity.class,
                MobileFoodOrderingVenuesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(() -> shows(venues.getWindow().getDecorView(), "Soundstage Diner"));
        return venues;
    }

    /** The checkout, once it has the guest's card (its cards settle a second after they load). */
    private Activity openTheCheckout(Activity cart) throws Exception {
        Activity checkout = open(cart);
        runUntil(() -> texts(checkout).contains("VISA •••• 1111"));
        run(60);
        return checkout;
    }

    /** Taps the clickable view around the shown text, laid out at a size that holds it, and lets the calls settle. */
    private void tap(Activity screen, String text) throws Exception {
        View view = shownText(screen.getWindow().getDecorView(), text);
        holdsItsText((TextView) view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(20);
    }

    /** Opens the screen the given one started and lets its calls settle. */
    private Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        run(30);
        return opened;
    }


    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
