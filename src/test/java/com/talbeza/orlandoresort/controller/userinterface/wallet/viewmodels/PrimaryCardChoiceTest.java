package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.databinding.WalletRadioItemBinding;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the resort charge account's primary card: the list checks the current primary
 * card and labels it, a tapped card is reported, and once it is checked instead it is the card
 * the screen submits.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryCardChoiceTest {

    @Test
    public void thePrimaryCardStartsCheckedAndATappedCardReplacesIt() {
        PaymentCard visa = new PaymentCard("c1", "VISA", "4242", false, null, null, null, null, true, null);
        PaymentCard master = new PaymentCard("c2", "MASTERCARD", "5555", true, null, null, null, null, true, null);
        CardItemViewModel[] tapped = new CardItemViewModel[1];
        WalletViewModel2 screen = new WalletViewModel2(new WalletListCallback() {
            @Override
            public void onLoad() {
            }

            @Override
            public void onTextEntered(String text) {
            }

            @Override
            public void onItemSelected(CardItemViewModel viewModel) {
                tapped[0] = viewModel;
            }
        });
        screen.addItem(new CardItemViewModel(visa, "Primary"));
        screen.addItem(new CardItemViewModel(master, "Primary"));
        WalletRows rows = new WalletRows(screen.getAdapter());

        WalletRadioItemBinding visaRow = rows.binding(0);
        WalletRadioItemBinding masterRow = rows.binding(1);
        assertSame(master, screen.getCheckedCard());
        assertTrue(masterRow.selectionButton.isChecked());
        assertFalse(visaRow.selectionButton.isChecked());
        assertEquals("VISA", visaRow.titleText.getText().toString());
        assertTrue(visaRow.subtitleText.getText().toString().endsWith("4242"));
        TextView masterLabel = (TextView) ((ViewGroup) masterRow.getRoot()).getChildAt(4);
        TextView visaLabel = (TextView) ((ViewGroup) visaRow.getRoot()).getChildAt(4);
        assertEquals("Primary", masterLabel.getText().toString());
        assertEquals(View.VISIBLE, masterLabel.getVisibility());
        assertEquals(View.GONE, visaLabel.getVisibility());

        visaRow.getRoot().performClick();
        assertEquals("c1", tapped[0].getCardId());

        // The screen unchecks every card, then checks the tapped one.
        screen.clearSelection();
        tapped[0].setChecked(true);
        // A row's pending rebind goes through the list's adapter, which binds it in the next
        // layout pass.
        visaRow.executePendingBindings();
        masterRow.executePendingBindings();
        rows.layout();
        assertSame(visa, screen.getCheckedCard());
        assertTrue(visaRow.selectionButton.isChecked());
        assertFalse(masterRow.selectionButton.isChecked());
    }
}
