package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The resort charge account: the PIN screen sends a four-digit PIN to the guest's folio and
 * ignores anything else; the manage-cards screen lists the cards the commerce platform holds for
 * the guest, with the primary one marked. One server serves both, so the class owns it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResortChargeAccountScreenTest {

    static final WalletServer SERVER = new WalletServer();

    @After
    public void restore() {
        SERVER.restore();
    }

    @AfterClass
    public static void stop() throws Exception {
        SERVER.shutdown();
    }

    @Test
    public void aFourDigitPinGoesToTheFolioWhileShorterOnesAreNotSent() throws Exception {
        SERVER.point();
        SERVER.answers.put("POST /pin", new MockResponse().setBody("{\"message\":\"saved\"}"));
        Activity screen = Robolectric.buildActivity(ChangePinActivity.class,
                ChangePinActivity.createIntent(RuntimeEnvironment.getApplication(), false, 7)).setup().get();
        EditText pin = WalletServer.first(screen.getWindow().getDecorView(), EditText.class);
        Button submit = WalletServer.first(screen.getWindow().getDecorView(), Button.class);

        pin.setText("12");
        submit.performClick();
        SERVER.runAWhile();
        assertNull(SERVER.find("/pin"));

        pin.setText("1234");
        submit.performClick();
        SERVER.runUntil(() -> SERVER.find("/pin") != null);
        RecordedRequest sent = SERVER.find("/pin");
        assertNotNull("requests: " + SERVER.requests, sent);
        assertEquals("POST", sent.getMethod());
        assertTrue(sent.getBody().readUtf8().contains("\"pin\":\"1234\""));
    }

    @Test
    public void theGuestsCardsAreListedWithThePrimaryOneMarked() throws Exception {
        SERVER.point();
        SERVER.answers.put("GET /payment-cards", new MockResponse().setBody("["
                + "{\"id\":\"c1\",\"card_type\":\"VISA\",\"last_four\":\"4242\",\"primary\":false},"
                + "{\"id\":\"c2\",\"card_type\":\"MASTERCARD\",\"last_four\":\"5555\",\"primary\":true}]"));
        ManageCardsActivity screen = Robolectric.buildActivity(ManageCardsActivity.class,
                ManageCardsActivity.createIntentWithArgs(RuntimeEnvironment.getApplication(), true)).setup().get();
        RecyclerView list = WalletServer.first(screen.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);

        SERVER.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        com.solranex.core.binding.ItemAdapter adapter = (com.solranex.core.binding.ItemAdapter) list.getAdapter();
        assertEquals("requests: " + SERVER.requests, 2, adapter.getItemCount());
        PaymentCardItem first = (PaymentCardItem) adapter.getItem(0);
        PaymentCardItem second = (PaymentCardItem) adapter.getItem(1);
        assertEquals("4242", first.getCardNumber());
        assertEquals(false, first.isSelected());
        assertEquals("5555", second.getCardNumber());
        assertEquals(true, second.isSelected());
    }

    @Test
    public void withNoCardTheAddCardButtonOpensTheCardForm() throws Exception {
        SERVER.point();
        SERVER.answers.put("GET /payment-cards", new MockResponse().setBody("[]"));
        ManageCardsActivity screen = Robolectric.buildActivity(ManageCardsActivity.class,
                ManageCardsActivity.createIntentWithArgs(RuntimeEnvironment.getApplication(), true)).setup().get();
        Button addCard = WalletServer.first(screen.getWindow().getDecorView(), Button.class);
        SERVER.runUntil(() -> SERVER.find("/payment-cards") != null);
        SERVER.runAWhile();

        addCard.performClick();

        android.content.Intent form = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(ViewCardActivity.class.getName(), form.getComponent().getClassName());
    }
}
