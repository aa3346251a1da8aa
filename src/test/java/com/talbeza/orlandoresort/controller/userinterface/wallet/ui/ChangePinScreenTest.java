package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J30, the resort charge account's PIN: the PIN screen sends a four-digit PIN to the guest's folio
 * and ignores anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePinScreenTest {

    static final WalletServer SERVER = new WalletServer();

    @AfterClass
    public static void stop() throws Exception {
        SERVER.shutdown();
    }

    @Test
    public void aFourDigitPinGoesToTheFolioWhileShorterOnesAreNotSent() throws Exception {
        SERVER.answers.put("POST /folio/Folios//pin", new MockResponse().setBody("{\"message\":\"saved\"}"));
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
}
