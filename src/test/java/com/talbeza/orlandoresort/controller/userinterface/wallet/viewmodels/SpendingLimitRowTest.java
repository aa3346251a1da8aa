package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.databinding.SpendingLimitAlertsBinding;
import com.talbeza.orlandoresort.databinding.WalletSpendingLimitBinding;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprnetworking.response.GsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * The resort charge account's spending limits: each member's row shows what they spent of
 * their daily limit as text and as a meter, and its edit link opens that member's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class SpendingLimitRowTest {

    private static WalletTravelPartyMember member(String json) {
        return GsonObject.fromJson(json, WalletTravelPartyMember.class);
    }

    @Test
    public void aMembersRowShowsSpendingAgainstTheLimitAndOpensItsEditor() {
        WalletTravelPartyMember ana = member("{\"guestId\":\"g1\",\"firstName\":\"Ana\",\"lastName\":\"Lee\","
                + "\"spendingLimit\":100,\"spentAmount\":25}");
        WalletTravelPartyMember[] chosen = new WalletTravelPartyMember[1];
        WalletTravelPartyMemberCallback callbacks = new WalletTravelPartyMemberCallback() {
            @Override
            public void onMemberChosen(WalletTravelPartyMember member) {
                chosen[0] = member;
            }

            @Override
            public void onClose() {
            }
        };
        WalletRows rows = new WalletRows(new ItemAdapter(callbacks, new TravelPartyMemberItem(ana, "Edit")));

        WalletSpendingLimitBinding row = rows.binding(0);
        assertEquals("Ana Lee", row.titleText.getText().toString());
        assertEquals("$25.00 / $100.00", row.subtitleText.getText().toString());
        assertEquals(25, row.progressBar.getProgress());
        assertEquals("Edit", row.captionText.getText().toString());

        row.layoutOne.performClick();
        assertSame(ana, chosen[0]);
    }

    @Test
    public void theAlertsRowLabelsItsBoxEmailAndOffersEditOverTheAddress() {
        WalletRows rows = new WalletRows(new ItemAdapter(null, new SpendingLimitAlertViewModel(
                "Get an e-mail when a limit is reached", "Email", "Edit", "ana@example.com", "Confirm", true)));

        SpendingLimitAlertsBinding row = rows.binding(0);
        assertEquals("Email", row.noteText.getText().toString());
        assertEquals("Edit", row.amountText.getText().toString());
        assertEquals("ana@example.com", row.titleText.getText().toString());
    }

    @Test
    public void spendingOverTheLimitFillsTheMeterAndAnUnlimitedMemberHasNoLimit() {
        FolioItemViewModel over = new FolioItemViewModel("Ben Lee", new BigDecimal("130"), new BigDecimal("100"));
        assertTrue(over.isOverLimit());
        assertEquals(100, over.getProgress());

        over.setSpendingLimitText("200");
        assertFalse(over.isOverLimit());
        assertEquals(65, over.getProgress());

        TravelPartyMemberItem unlimited = new TravelPartyMemberItem(member("{\"firstName\":\"Cy\",\"lastName\":\"Lee\","
                + "\"spendingLimit\":500,\"unlimited\":true,\"spentAmount\":40}"), "Edit");
        assertEquals("$40.00", unlimited.getSubtitle());
        assertEquals(0, unlimited.getProgress());
    }
}
