package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.view.calendar.cell.SquareFrameLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.databinding.OrderConfirmationBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.Payments;

/**
 * A ticket's date change against the servers' stand-in, after the app's start (StartApp): Maya's two-day ticket moved
 * to a new day of its price (the calendar's first "$0" day past the ticket's own) owes nothing, so
 * Confirm checks out with no card; with payments set paid by the test, the order's confirmation shows,
 * and the wallet opened again lists the ticket on the new day, no longer on its old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class DateChangeStandInTest extends StandInAppTestBase {

    @After
    public void signOutAfterwards() throws Exception {
        signOut();
    }

    @Test
    public void aDateChangeToADayOfTheSamePriceIsConfirmed() throws Exception {
        StartApp.run();
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(() -> "Maya".equals(AccountState.getGuestFirstName()));
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(() -> shows(wallet.getWindow().getDecorView(), "Two days at Studio Park within 14 days."));
        EntitlementViewModel ticket = cardsOfMayasTicket(wallet).get(0);
        String oldDays = ticket.getFooterText();
        Activity gss = Robolectric.buildActivity(GssActivity.class, GssActivity.createIntent(wallet,
                new EntitlementSummary(ticket.getDetails(), ((BaseToolbarActivity) wallet).uprContentProvider))).setup().get();
        runUntil(() -> newDay(gss.getWindow().getDecorView()) != null);
        View day = newDay(gss.getWindow().getDecorView());
        while (!day.hasOnClickListeners()) {
            day = (View) day.getParent();
        }
        day.performClick();
        tapText(gss.getWindow().getDecorView(), "Add to Cart");
        runUntil(() -> gss.findViewById(R.id.total_row) != null && ((TextView) ((ViewGroup) gss.findViewById(R.id.total_row)).getChildAt(1)).length() > 0);
        ViewGroup total = gss.findViewById(R.id.total_row);
        assertEquals("Total $0.00", ((TextView) total.getChildAt(0)).getText() + " " + ((TextView) total.getChildAt(1)).getText());

        Payments.setPaid(true);
        tapText(gss.getWindow().getDecorView(), "Confirm");
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = WalletScreenTest.nextOf(gss, OrderConfirmationActivity.class)) != null);
        assertNotNull("the checkout opens the confirmation", next[0]);
        Activity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, next[0]).setup().get();
        TextView title = ((OrderConfirmationBinding) DataBindingUtil.findBinding(
                confirmation.findViewById(R.id.order_confirmation_continue_button))).titleText;
        holdsItsText(title);
        assertTrue(title.getText().toString(), title.getText().toString().matches("Confirmation Number \\d+"));

        // The wallet, opened again, lists the ticket once, on the new day the cart showed.
        Activity reopened = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(() -> !cardsOfMayasTicket(reopened).isEmpty() && !oldDays.equals(cardsOfMayasTicket(reopened).get(0).getFooterText()));
        List<EntitlementViewModel> cards = cardsOfMayasTicket(reopened);
        assertEquals("one card holds the ticket", 1, cards.size());
        assertTrue(cards.get(0).getFooterText() + " (was " + oldDays + ") is the cart's new day",
                !oldDays.equals(cards.get(0).getFooterText()) && shows(gss.getWindow().getDecorView(), cards.get(0).getFooterText()));
    }

    /** The wallet's cards that hold Maya's two-day ticket (visual id 480100200301). */
    private static List<EntitlementViewModel> cardsOfMayasTicket(Activity wallet) {
        List<EntitlementViewModel> cards = new ArrayList<>();
        ItemAdapter items = (ItemAdapter) shown(wallet.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        for (int i = 0; i < items.getItemCount(); i++) {
            if (items.getItem(i) instanceof EntitlementViewModel) {
                for (TravelPartyMemberTicketsItem member : ((EntitlementViewModel) items.getItem(i)).getMembers()) {
                    if ("480100200301".equals(member.getVisualId())) {
                        cards.add((EntitlementViewModel) items.getItem(i));
                    }
                }
            }
        }
        return cards;
    }

    /** The first day the calendar offers at no added cost that is not among the ticket's own days (those show as a range). */
    private static View newDay(View view) {
        if (view instanceof SquareFrameLayout && shownText(view, "$0") != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = newDay(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
