package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.databinding.FragmentViewCardBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.databinding.DataBindingUtil;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J30, the card form as the wallet opens it to add a card: it loads the guest's billing addresses
 * and cards; a card number that fails the check is refused on the form and nothing is sent; a
 * valid card, its expiration picked, its security code and billing address given, goes to the
 * wallet as the guest's primary card (the first one on the account), and the form closes telling
 * the wallet a card was added.
 */
// The card scanner library's classes carry no stack map frames (Java 7 class files), which the JVM's
// verifier requires; Robolectric rewrites the classes it instruments with their frames computed.
@Config(instrumentedPackages = "io.card.payment")
@RunWith(RobolectricTestRunner.class)
public class CardFormScreenTest extends AppScreenTestBase {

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
    public void anInvalidNumberIsRefusedAndAValidCardIsAddedAsThePrimaryOne() throws Exception {
        SERVER.point();
        AccountState.setGuestsIdIfEmpty("gx-1");
        SERVER.answers.put("GET /guests/gx-1", new MockResponse().setBody("{\"personal_info\":{\"addresses\":[{"
                + "\"address_id\":\"a1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"address_line1\":\"1 Main St\","
                + "\"city\":\"Orlando\",\"state\":\"FL\",\"postal_code\":\"32819\",\"country_code\":\"US\",\"primary\":true}]}}"));
        SERVER.answers.put("GET /cards", new MockResponse().setBody("{\"statusCode\":\"200\",\"result\":[]}"));
        SERVER.answers.put("PUT /pay/payment/wallet", new MockResponse().setBody("{\"statusCode\":200,\"result\":{\"cardId\":\"c9\"}}"));

        Activity screen = Robolectric.buildActivity(ViewCardActivity.class,
                ViewCardActivity.createAddCardIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        FragmentViewCardBinding form = DataBindingUtil.getBinding(((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(com.talbeza.hollywoodresort.R.id.activity_view_card_container).requireView());
        SERVER.runUntil(() -> SERVER.find("/cards") != null && form.spinner.getCount() == 3);
        assertEquals("the guest's address between the prompt and the add-address row", 3, form.spinner.getCount());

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
        RecordedRequest added = SERVER.find("/pay/payment/wallet");
        JSONObject card = new JSONObject(added.getBody().readUtf8());
        assertEquals("4111111111111111", card.getString("cardNumber"));
        assertEquals("12", card.getString("expirationMonth"));
        assertEquals("2030", card.getString("expirationYear"));
        assertEquals("123", card.getString("securityCode"));
        assertEquals("a1", card.getString("addressId"));
        assertEquals("Ann Lee", card.getString("cardHolderName"));
        assertTrue(card.getBoolean("primary"));

        // The form tells the guest the card was saved; closing that message closes the form.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        SERVER.runUntil(() -> fragments.findFragmentByTag("ALERT_DIALOG_TAG") != null);
        WalletServer.first(fragments.findFragmentByTag("ALERT_DIALOG_TAG").requireView(), android.widget.Button.class).performClick();
        idle();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("KEY_ARGS_CARD_ADDED", false));
    }

    /** The expiration picker the form opens: month and year chosen, then OK. */
    private static void pickExpiration(Activity screen, int month, int year) throws Exception {
        idle();
        DialogFragment picker = (DialogFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("ALERT_DIALOG_EXPIRATION_DATE_ID");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        NumberPicker monthPicker = dialog.findViewById(com.talbeza.hollywoodresort.R.id.view_month_picker);
        NumberPicker yearPicker = dialog.findViewById(com.talbeza.hollywoodresort.R.id.view_year_picker);
        monthPicker.setValue(month);
        yearPicker.setValue(year);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
