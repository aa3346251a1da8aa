package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyCallback;
import com.talbeza.orlandoresort.databinding.EntitlementItemBinding2;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.core.binding.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The wallet overview's tickets: an entitlement card shows its name, how many tickets it
 * holds (for a party), its park logos joined by "+", and tapping the card opens its tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletEntitlementCardTest {

    private EntitlementViewModel parkTickets(int[] logos, boolean groupMode) {
        EntitlementDetailsModel details = new EntitlementDetailsModel(2, "2-Park Ticket", "Park Ticket",
                Arrays.asList(new TravelPartyMemberTicketsItem(), new TravelPartyMemberTicketsItem()),
                false, false);
        return new EntitlementViewModel(R.drawable.ic_wallet_park_ticket, "2-Park Ticket", 2, true,
                "Valid through Dec 31", null, false, null, logos, groupMode, details, null);
    }

    @Test
    public void aPartysTicketCardShowsItsCountAndLogosAndOpensItsTickets() {
        EntitlementViewModel card = parkTickets(new int[]{R.drawable.ic_wallet_park_ticket, R.drawable.ic_wallet_uep, -1}, false);
        EntitlementViewModel[] opened = new EntitlementViewModel[1];
        WalletTravelPartyCallback callbacks = new WalletTravelPartyCallback() {
            @Override
            public void onPartyMemberAdded(EntitlementViewModel viewModel) {
            }

            @Override
            public void onPartyMemberRemoved(EntitlementViewModel viewModel) {
                opened[0] = viewModel;
            }
        };
        WalletRows rows = new WalletRows(new ItemAdapter(callbacks, card));

        EntitlementItemBinding2 row = rows.binding(0);
        assertEquals("2-Park Ticket", row.labelText3.getText().toString());
        assertEquals("x2", row.labelText5.getText().toString());
        assertEquals(View.VISIBLE, row.labelText5.getVisibility());
        // Two park logos, joined by "+"; no third logo.
        assertEquals(View.VISIBLE, row.badgeImage1.getVisibility());
        assertEquals(View.VISIBLE, row.badgeImage3.getVisibility());
        assertEquals(View.GONE, row.badgeImage2.getVisibility());
        // Not modifiable: no change-date row.
        assertEquals(View.GONE, row.tableLayout.getVisibility());

        assertNull(opened[0]);
        row.contentLayout.performClick();
        assertSame(card, opened[0]);
    }

    @Test
    public void aGroupTicketJoinsItsLogosWithOrInsteadOfPlus() {
        EntitlementViewModel card = parkTickets(new int[]{R.drawable.ic_wallet_park_ticket, R.drawable.ic_wallet_uep, -1}, true);
        WalletRows rows = new WalletRows(new ItemAdapter(null, card));

        EntitlementItemBinding2 row = rows.binding(0);
        assertEquals(View.VISIBLE, row.labelText1.getVisibility());
        assertEquals(View.GONE, row.badgeImage3.getVisibility());
    }
}
