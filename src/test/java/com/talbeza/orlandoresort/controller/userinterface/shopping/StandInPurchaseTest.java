package com.talbeza.orlandoresort.controller.userinterface.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import standin.Payments;

/**
 * J22-J24 and J26 against the servers' stand-in, after the app's start (StartApp): a signed-in
 * guest picks a day on the first ticket's price calendar, the wizard puts the tickets in the cart
 * as the stand-in prices them, each ticket is named for a guest of the party, the saved card's
 * payment is declined (the content's decline message shows) until the test sets payments paid,
 * and the confirmation shows the order's number and the total charged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", instrumentedPackages = "io.card.payment")
public class StandInPurchaseTest extends StandInAppTestBase {

    @Before
    public void noCartOfAnEarlierTest() throws Exception {
        // No cart an earlier test's platform priced.
        Field cart = CartManager.class.getDeclaredField("instance");
        cart.setAccessible(true);
        cart.set(null, null);
    }

    @After
    public void signOut() throws Exception {
        Payments.setPaid(false);
        Method logout = AccountState.class.getDeclaredMethod("logout");
        logout.setAccessible(true);
        logout.invoke(null);
        AccountState.saveWcTokens("", "");
        TokenStore.clearAllTokens();
    }

    @Test
    public void ticketsPickedOnTheCalendarArePaidAndConfirmed() throws Exception {
        StartApp.run();
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(() -> "Maya".equals(AccountState.getGuestFirstName()));
        Activity store = Robolectric.buildActivity(ShoppingActivity.class,
                ShoppingActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        runUntil(() -> ShoppingTestBase.withText(store.getWindow().getDecorView(), "Select Date") != null);
        ShoppingTestBase.withText(store.getWindow().getDecorView(), "Select Date").performClick();

        Activity wizard = next(store);
        runUntil(() -> pricedDay(wizard.getWindow().getDecorView()) != null);
        View day = pricedDay(wizard.getWindow().getDecorView());
        // The day cell shows its day number and its price, once each.
        assertEquals(texts(day).toString(), 2, texts(day).size());
        day.performClick();
        runUntil(() -> ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Add to Cart") != null);
        ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Add to Cart").performClick();
        runUntil(wizard::isFinishing);

        store.findViewById(R.id.action_cart).performClick();
        Activity cart = next(store);
        runUntil(() -> texts(cart).contains("2 x 1-Day Ticket"));
        ShoppingTestBase.withText(cart.getWindow().getDecorView(), "Checkout").performClick();

        Activity assignments = next(cart);
        for (int guest = 0; guest < 2; guest++) {
            shadowOf(assignments).clickMenuItem(R.id.action_add);
            run(10);
            ShoppingTestBase.shown(assignments.getWindow().getDecorView(), Spinner.class).get(0).setSelection(guest);
            run(10);
            ShoppingTestBase.shown(assignments.getWindow().getDecorView(), CheckBox.class).get(0).performClick();
            lastButton(assignments).performClick();
            run(30);
        }
        assertTrue(texts(assignments).toString(), texts(assignments).containsAll(List.of("Ines Ortiz", "Maya Ortiz")));
        lastButton(assignments).performClick();

        Activity payment = next(assignments);
        List<String> shown = texts(payment);
        String total = shown.get(shown.indexOf("Total") + 1);
        payment.findViewById(R.id.checkout_complete_purchase).performClick();
        String declined = CartInventoryErrors.getTridionConfig().getEr35();
        runUntil(() -> texts(payment).contains(declined));
        assertTrue(texts(payment).toString(), texts(payment).contains(declined));
        assertNull(shadowOf(payment).getNextStartedActivity());

        Payments.setPaid(true);
        payment.findViewById(R.id.checkout_complete_purchase).performClick();
        runUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Activity confirmation = next(payment);
        assertEquals(OrderConfirmationActivity.class, confirmation.getClass());
        assertTrue(texts(confirmation).toString(), texts(confirmation).contains(total)
                && texts(confirmation).stream().anyMatch(text -> text.matches("Confirmation Number \\d+")));
    }

    /** Opens the screen the given one started and lets its calls settle. */
    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        run(40);
        return opened;
    }

    /** The calendar's first day that shows a price (a day cell that takes a tap). */
    private static View pricedDay(View view) {
        if (view instanceof ConstraintLayout && view.isClickable() && !(view.getParent() instanceof RecyclerView)
                && texts(view).stream().anyMatch(text -> text.startsWith("$"))) {
            return view;
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pricedDay(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button lastButton(Activity screen) {
        List<Button> buttons = ShoppingTestBase.shown(screen.getWindow().getDecorView(), Button.class);
        return buttons.get(buttons.size() - 1);
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        return ShoppingTestBase.texts(view);
    }

    /** Runs the calls, the main looper and its frames for the given number of rounds. */
    private void run(int rounds) throws Exception {
        int[] round = {0};
        runUntil(() -> round[0]++ == rounds);
    }
}
