package com.talbeza.orlandoresort.controller.userinterface.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialog;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OffersActivity;
import com.talbeza.orlandoresort.databinding.AddOnSelectDateBinding;
import com.talbeza.orlandoresort.databinding.AddOnSelectQuantityBinding5;
import com.talbeza.orlandoresort.databinding.CartItemBinding3;
import com.talbeza.orlandoresort.databinding.DaysFilterBindingBase;
import com.talbeza.orlandoresort.databinding.MenuActionCartBinding;
import com.talbeza.orlandoresort.databinding.PartyMemberItemBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.SquareFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.Payments;

/**
 * The purchase path against the servers' stand-in, after the app's start (StartApp): a signed-in
 * guest picks a day on the first ticket's price calendar, the wizard puts the tickets in the cart
 * as the stand-in prices them, each ticket is named for a guest of the party, the saved card's
 * payment is declined (the content's decline message shows) until the test sets payments paid,
 * and the confirmation shows the order's number and the total charged. A guest with no saved
 * card picks the party with the store filter's counters and a later day, adds an Express ticket,
 * opens the cart by the toolbar's cart icon, adds a phone to the billing address and pays with a
 * card typed at checkout; an event ticket (added after a garbage collection: the store's subtotal and
 * cart badge show it) and an add-on picked from the extras list, whose day and show time
 * the wizard asks for, past the Express Passes step's card, are paid and confirmed (the assignment
 * list's unassigned section and its form name the add-on). Each tapped
 * control of these is laid out at a size that shows it; the add-on's count and month arrows, the
 * number of days' info icon, the filter's close button and the promo code's and confirmation's
 * images show their pictures; a ticket that needs no date of birth shows no date of birth controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", instrumentedPackages = "io.card.payment")
public class StandInPurchaseTest extends StandInAppTestBase {

    @Before
    public void noCartOfAnEarlierTest() throws Exception {
        // No cart an earlier test's platform priced, no party an earlier test chose.
        Field cart = CartManager.class.getDeclaredField("instance");
        cart.setAccessible(true);
        cart.set(null, null);
        TicketFilterState.getInstance().reset();
    }

    @After
    public void signOutAfterwards() throws Exception {
        signOut();
    }

    @Test
    public void ticketsPickedOnTheCalendarArePaidAndConfirmed() throws Exception {
        Activity store = openStoreAs("maya.ortiz@example.com", "Lantern-42", "Maya");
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
            PartyMemberItemBinding ticket = DataBindingUtil.findBinding(ShoppingTestBase.shown(assignments.getWindow().getDecorView(), CheckBox.class).get(0));
            ShoppingTestBase.shown(assignments.getWindow().getDecorView(), CheckBox.class).get(0).performClick();
            run(5);
            // The ticket needs no date of birth: its info icon and input stay hidden once it is picked.
            assertFalse(ticket.removeIcon.isShown() || ticket.nameField.isShown());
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

    @Test
    public void aPartyAndADayPickedInTheStoreArePaidWithACardAddedAtCheckout() throws Exception {
        Activity store = openStoreAs("theo.brandt@example.com", "Harbor-77", "Theo");
        // The filter's party counter: one more adult and a child, applied.
        Dialog filter = filterDialog(store);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        // The number of days' info icon tells how multi-day tickets are used.
        View daysInfo = ShoppingTestBase.shown(filter.getWindow().getDecorView(), ImageView.class).stream()
                .filter(icon -> DataBindingUtil.findBinding(icon) instanceof DaysFilterBindingBase).findFirst().get();
        showsItsInfo(store, daysInfo, config.getBuyTicketsFilterNoOfDaysPopUp());
        showsItsPicture(ShoppingTestBase.shown(filter.getWindow().getDecorView(), ImageButton.class).get(0));
        for (String ages : new String[]{config.getAdultsAgeLabel(), config.getChildrenAgeLabel()}) {
            tap(((ViewGroup) ShoppingTestBase.withText(filter.getWindow().getDecorView(), ages).getParent()).getChildAt(3));
        }
        ShoppingTestBase.withText(filter.getWindow().getDecorView(), config.getApplyLabel()).performClick();
        runUntil(() -> texts(store).contains("1 Day, 3 Adults, 1 Child"));
        assertTrue(texts(store).toString(), texts(store).contains("1 Day, 3 Adults, 1 Child"));

        ShoppingTestBase.withText(store.getWindow().getDecorView(), "Select Date").performClick();
        Activity wizard = next(store);
        runUntil(() -> pricedDay(wizard.getWindow().getDecorView()) != null);
        // A later day than today at another price than today's.
        List<View> days = pricedDays(wizard.getWindow().getDecorView(), new ArrayList<>());
        View day = days.stream().filter(each -> !texts(each).get(1).equals(texts(days.get(0)).get(1))).findFirst().get();
        LocalDate picked = LocalDate.now().plusDays(1);
        while (picked.getDayOfMonth() != Integer.parseInt(texts(day).get(0))) {
            picked = picked.plusDays(1);
        }
        day.performClick();
        runUntil(() -> texts(wizard).stream().anyMatch(text -> text.startsWith("Use from")));
        String from = "Use from " + DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).format(picked);
        assertTrue(texts(wizard).toString(), texts(wizard).stream().anyMatch(text -> text.startsWith(from)));
        String adults = texts(wizard).get(texts(wizard).indexOf("3 Adults") + 1);
        ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Add to Cart").performClick();
        runUntil(wizard::isFinishing);
        // And the Express ticket on its first priced day.
        View card = ShoppingTestBase.withText(store.getWindow().getDecorView(), "Admission with Express");
        while (ShoppingTestBase.withText(card, "Select Date") == null) {
            card = (View) card.getParent();
        }
        ShoppingTestBase.withText(card, "Select Date").performClick();
        Activity express = next(store);
        runUntil(() -> pricedDay(express.getWindow().getDecorView()) != null);
        pricedDay(express.getWindow().getDecorView()).performClick();
        runUntil(() -> ShoppingTestBase.withText(express.getWindow().getDecorView(), "Add to Cart") != null);
        ShoppingTestBase.withText(express.getWindow().getDecorView(), "Add to Cart").performClick();
        runUntil(express::isFinishing);

        // The toolbar's cart shows its icon.
        assertTrue(((ImageView) laidOut(store.findViewById(R.id.no_badge_cart_button))).getDrawable() != null);
        store.findViewById(R.id.action_cart).performClick();
        Activity cart = next(store);
        runUntil(() -> texts(cart).contains("3 x 1-Day Ticket"));
        assertTrue(texts(cart).toString(), texts(cart).contains("3 x 1-Day Express Ticket"));
        assertEquals(texts(cart).toString(), adults, texts(cart).get(texts(cart).indexOf("3 x 1-Day Ticket") + 1));
        String total = texts(cart).get(texts(cart).indexOf("Total") + 1);
        ShoppingTestBase.withText(cart.getWindow().getDecorView(), "Checkout").performClick();

        Activity assignments = next(cart);
        for (String guest : new String[]{"Theo", "Ada", "Ben", "Cleo"}) {
            nameGuest(assignments, guest);
        }
        lastButton(assignments).performClick();
        Activity payment = next(assignments);
        // No saved card: the card form.
        assertTrue(payment.findViewById(R.id.checkout_card_number).isShown());

        // The billing address takes a phone number.
        ShoppingTestBase.withText(payment.getWindow().getDecorView(), "Edit").performClick();
        Activity address = next(payment);
        runUntil(() -> ((EditText) address.findViewById(R.id.address_line1)).length() > 0);
        ((EditText) address.findViewById(R.id.address_phone)).setText("5035550123");
        address.findViewById(R.id.address_information_submit).performClick();
        runUntil(address::isFinishing);
        assertEquals(AddressInformationActivity.RESULT_ADDRESS_SAVED, shadowOf(address).getResultCode());

        ((EditText) payment.findViewById(R.id.checkout_card_number)).setText("4111111111111111");
        ((EditText) payment.findViewById(R.id.checkout_security_code)).setText("123");
        ((Spinner) payment.findViewById(R.id.checkout_expiration_year)).setSelection(2);
        assertEquals(total, texts(payment).get(texts(payment).indexOf("Total") + 1));
        payAndConfirm(payment, total);
    }

    @Test
    public void anEventTicketAndAnAddOnWithItsDayAndTimeArePaidAndConfirmed() throws Exception {
        Activity store = openStoreAs("theo.brandt@example.com", "Harbor-77", "Theo");
        RecyclerView list = ShoppingTestBase.shown(store.getWindow().getDecorView(), RecyclerView.class).get(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runUntil(() -> ShoppingTestBase.withText(store.getWindow().getDecorView(), "Fright Nights") != null);
        View event = ShoppingTestBase.withText(store.getWindow().getDecorView(), "Fright Nights");
        while (ShoppingTestBase.withText(event, "Add to Cart") == null) {
            event = (View) event.getParent();
        }
        // A collection before the tap: the store still hears of the cart's change.
        for (int i = 0; i < 3; i++) {
            System.gc();
            Thread.sleep(20);
        }
        ShoppingTestBase.withText(event, "Add to Cart").performClick();
        runUntil(() -> texts(store).contains("$158.00"));
        MenuActionCartBinding badge = DataBindingUtil.findBinding(store.findViewById(R.id.no_badge_cart_button));
        assertTrue(texts(store).toString(), texts(store).contains("$158.00") && "2".contentEquals(badge.countLabel.getText()));

        // On to the Express Passes step, which lists its card, and on to the extras.
        ShoppingTestBase.withText(store.getWindow().getDecorView(), "Continue").performClick();
        Activity express = next(store);
        runUntil(() -> texts(express).contains("Express Pass"));
        assertTrue(texts(express).toString(), texts(express).contains("Select Date"));
        ShoppingTestBase.withText(express.getWindow().getDecorView(), "Continue").performClick();
        Activity extras = next(express);
        runUntil(() -> texts(extras).contains("Backlot Dinner Show"));
        View show = ShoppingTestBase.withText(extras.getWindow().getDecorView(), "Backlot Dinner Show");
        while (ShoppingTestBase.withText(show, "Select") == null) {
            show = (View) show.getParent();
        }
        tap(ShoppingTestBase.withText(show, "Select"));

        // The wizard: the party, then a day (the next open one after today), then a show time.
        Activity wizard = next(extras);
        // The party's count: plus adds a guest and minus takes the guest off again.
        AddOnSelectQuantityBinding5 party = DataBindingUtil.findBinding(ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "2"));
        showsItsPicture(party.minusIcon);
        showsItsPicture(party.plusIcon);
        tap(party.plusIcon);
        run(5);
        assertEquals("3", party.totalText.getText().toString());
        tap(party.minusIcon);
        run(5);
        assertEquals("2", party.totalText.getText().toString());
        ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Next").performClick();
        runUntil(() -> texts(wizard).contains("Pick a day"));
        // The month arrows: back is off on the first month, next moves a month on, where back is on and returns.
        AddOnSelectDateBinding calendar = DataBindingUtil.findBinding(ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Pick a day"));
        showsItsPicture(calendar.prevArrow);
        showsItsPicture(calendar.nextArrow);
        assertTrue(calendar.nextArrow.isEnabled() && !calendar.prevArrow.isEnabled());
        // Back sits left of the month's title and next right of it, on the title's line.
        ViewGroup header = (ViewGroup) calendar.prevArrow.getParent();
        TextView month = (TextView) header.getChildAt(header.indexOfChild(calendar.prevArrow) + 1);
        String firstMonth = month.getText().toString();
        Rect back = new Rect(), title = new Rect(), on = new Rect();
        calendar.prevArrow.getGlobalVisibleRect(back);
        month.getGlobalVisibleRect(title);
        calendar.nextArrow.getGlobalVisibleRect(on);
        assertTrue(back + " " + title + " " + on, back.right <= title.left && title.right <= on.left
                && back.top < title.bottom && title.top < back.bottom && on.top < title.bottom && title.top < on.bottom);
        tap(calendar.nextArrow);
        runUntil(calendar.prevArrow::isEnabled);
        assertFalse(firstMonth, firstMonth.contentEquals(month.getText()));
        tap(calendar.prevArrow);
        runUntil(() -> !calendar.prevArrow.isEnabled());
        assertEquals(firstMonth, month.getText().toString());
        List<View> days = new ArrayList<>();
        for (View cell : ShoppingTestBase.shown(wizard.getWindow().getDecorView(), SquareFrameLayout.class)) {
            if (cell.isEnabled()) {
                days.add(cell);
            }
        }
        days.get(1).performClick();
        runUntil(() -> texts(wizard).contains("8:00 PM"));
        TextView next = ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Next");
        assertTrue(next.isEnabled());
        next.performClick();
        runUntil(() -> texts(wizard).contains("Pick a show time"));
        ((View) ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "8:00 PM").getParent()).performClick();
        run(5);
        TextView add = ShoppingTestBase.withText(wizard.getWindow().getDecorView(), "Add to Cart");
        assertTrue(add.isEnabled());
        add.performClick();
        runUntil(wizard::isFinishing);

        extras.findViewById(R.id.action_cart).performClick();
        Activity cart = next(extras);
        runUntil(() -> texts(cart).contains("2 x Dinner Show"));
        CartItemBinding3 promo = DataBindingUtil.findBinding(ShoppingTestBase.withText(cart.getWindow().getDecorView(), "Have a promo code?"));
        showsItsPicture(promo.thumbnailImage);
        assertTrue(texts(cart).toString(), texts(cart).containsAll(List.of("2 x Fright Nights Ticket", "Guests", "$118.00")));
        // The add-on's row shows its own lines and labels, not the Florida resident label.
        View row = ShoppingTestBase.withText(cart.getWindow().getDecorView(), "2 x Dinner Show");
        while (!texts(row).contains("Guests")) {
            row = (View) row.getParent();
        }
        assertEquals(List.of("2 x Dinner Show", "Dining", "Remove", "2", "Guests", "$59.00 per guest", "$118.00"), texts(row));
        String total = texts(cart).get(texts(cart).indexOf("Total") + 1);
        ShoppingTestBase.withText(cart.getWindow().getDecorView(), "Checkout").performClick();

        Activity assignments = next(cart);
        // The unassigned section, opened, and the assign form name the add-on.
        View unassigned = ShoppingTestBase.withText(assignments.getWindow().getDecorView(), "Tickets left to assign");
        while (!unassigned.hasOnClickListeners()) {
            unassigned = (View) unassigned.getParent();
        }
        unassigned.performClick();
        run(10);
        assertTrue(texts(assignments).toString(), Collections.indexOfSubList(texts(assignments), List.of("2 x Dinner Show (2)", "Studio Park", "Dining")) >= 0);
        List<String> form = nameGuest(assignments, "Theo");
        assertTrue(form.toString(), form.contains("2 x Dinner Show"));
        nameGuest(assignments, "Ada");
        lastButton(assignments).performClick();
        Activity payment = next(assignments);
        ((EditText) payment.findViewById(R.id.checkout_card_number)).setText("4111111111111111");
        ((EditText) payment.findViewById(R.id.checkout_security_code)).setText("123");
        ((Spinner) payment.findViewById(R.id.checkout_expiration_year)).setSelection(2);
        payAndConfirm(payment, total);
    }

    @Test
    public void anOfferBoughtForTwoGuestsIsConfirmedWithItsOrder() throws Exception {
        StartApp.run();
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(() -> "Maya".equals(AccountState.getGuestFirstName()));
        Activity offer = Robolectric.buildActivity(OffersActivity.class, OffersActivity.newIntent(RuntimeEnvironment.getApplication(),
                OffersActivity.OffersScreenType.PRODUCT_CARD, null, "EXPRESS-1DAY")).setup().get();
        runUntil(() -> texts(offer).contains("+"));
        ShoppingTestBase.withText(offer.getWindow().getDecorView(), "+").performClick();
        ShoppingTestBase.withText(offer.getWindow().getDecorView(), "+").performClick();
        ShoppingTestBase.withText(offer.getWindow().getDecorView(), "Checkout").performClick();
        runUntil(() -> shadowOf(offer).peekNextStartedActivity() != null);

        Activity checkout = next(offer);
        runUntil(() -> texts(checkout).contains("Lucas Ortiz"));
        for (String guest : new String[]{"Maya Ortiz", "Lucas Ortiz"}) {
            ShoppingTestBase.withText(checkout.getWindow().getDecorView(), guest).performClick();
        }
        Payments.setPaid(true);
        checkout.findViewById(R.id.checkout_cta).performClick();
        runUntil(() -> texts(checkout).stream().anyMatch(text -> text.startsWith("Confirmation number")));
        assertTrue(texts(checkout).toString(), texts(checkout).stream().anyMatch(text -> text.matches("Confirmation number: C\\d+")));
    }

    /** The store as ShoppingActivity.createIntent opens it, for a guest signed in after the app's start. */
    private Activity openStoreAs(String email, String password, String firstName) throws Exception {
        StartApp.run();
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), email, password);
        runUntil(() -> firstName.equals(AccountState.getGuestFirstName()));
        Activity store = Robolectric.buildActivity(ShoppingActivity.class,
                ShoppingActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        runUntil(() -> ShoppingTestBase.withText(store.getWindow().getDecorView(), "Select Date") != null);
        return store;
    }

    /** The store's filter, which it opens over its list. */
    private static Dialog filterDialog(Activity store) {
        for (Fragment fragment : ((FragmentActivity) store).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof TicketFilterDialog) {
                    return ((TicketFilterDialog) child).getDialog();
                }
            }
        }
        return null;
    }

    /** Names a new guest of the party (the signed-in guest first) for every kind of ticket left; with none left, goes on. Returns the form's texts as it opened. */
    private List<String> nameGuest(Activity assignments, String firstName) throws Exception {
        shadowOf(assignments).clickMenuItem(R.id.action_add);
        run(10);
        List<String> form = texts(assignments);
        List<EditText> fields = ShoppingTestBase.shown(assignments.getWindow().getDecorView(), EditText.class);
        if (fields.size() > 2) {
            fields.get(0).setText(firstName);
            fields.get(1).setText("Brandt");
        }
        // Each kind of ticket's row, its box not yet ticked, takes a tap.
        for (CheckBox box : ShoppingTestBase.shown(assignments.getWindow().getDecorView(), CheckBox.class)) {
            View row = box;
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            if (!box.isChecked()) {
                row.performClick();
            }
        }
        lastButton(assignments).performClick();
        run(30);
        assertTrue(texts(assignments).toString(), texts(assignments).contains(firstName + " Brandt"));
        return form;
    }

    /** The typed card's payment declined, then paid: the confirmation shows the order and the total charged. */
    private void payAndConfirm(Activity payment, String total) throws Exception {
        payment.findViewById(R.id.checkout_complete_purchase).performClick();
        String declined = CartInventoryErrors.getTridionConfig().getEr35();
        runUntil(() -> texts(payment).contains(declined));
        assertNull(shadowOf(payment).getNextStartedActivity());
        Payments.setPaid(true);
        payment.findViewById(R.id.checkout_complete_purchase).performClick();
        runUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Activity confirmation = next(payment);
        showsItsPicture(confirmation.findViewById(R.id.order_confirmation_check_image));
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

    /** The calendar's days that show a price, in order. */
    private static List<View> pricedDays(View view, List<View> days) {
        View day = pricedDay(view);
        if (day == view) {
            days.add(day);
        } else if (day != null) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pricedDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
        return days;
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

    /** The view, laid out at a size that shows it (8dp each way at least). */
    private static View laidOut(View view) {
        float least = 8 * view.getResources().getDisplayMetrics().density;
        Rect shown = new Rect();
        assertTrue(view + " is laid out", view.getGlobalVisibleRect(shown) && shown.width() >= least && shown.height() >= least);
        return view;
    }

    private static void tap(View control) {
        laidOut(control).performClick();
    }

    /** Taps the info icon, shown with its picture: the screen shows the info, and a tap on it closes it. */
    private void showsItsInfo(Activity screen, View icon, String info) throws Exception {
        showsItsPicture(icon);
        tap(icon);
        run(5);
        assertTrue(texts(screen).toString(), texts(screen).contains(info));
        ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_TAG").requireView().performClick();
        run(5);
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
}
