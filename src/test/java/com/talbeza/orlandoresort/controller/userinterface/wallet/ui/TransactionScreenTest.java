package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The resort charge account's transactions: a transaction opened from the history shows
 * where it was charged, its category and each line of its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreenTest {

    @Test
    public void aTransactionShowsItsMerchantCategoryAndReceiptLines() {
        Transaction transaction = new Gson().fromJson("{\"transactionId\":\"t-9\",\"dateTime\":\"2030-04-02T12:30:00.000Z\","
                + "\"merchant\":{\"merchantName\":\"Mel's Drive-In\",\"merchantCategory\":\"Dining\",\"city\":\"Orlando\"},"
                + "\"receipt\":{\"subtotal\":12.50,\"taxes\":0.81,\"amountTotal\":13.31,"
                + "\"lineItems\":[{\"item\":\"Cheeseburger\",\"amount\":9.50},{\"item\":\"Shake\",\"amount\":3.00}]}}",
                Transaction.class);

        Activity screen = Robolectric.buildActivity(ViewTransactionActivity.class,
                ViewTransactionActivity.newIntent(RuntimeEnvironment.getApplication(), transaction)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Mel's Drive-In"));
        assertTrue(texts.toString(), texts.contains("Dining"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Cheeseburger")));
    }

    @Test
    public void aTransactionWithoutADateIsSortedBesideADatedOne() {
        Gson gson = new Gson();
        List<Transaction> history = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"transactionId\":\"t-1\",\"dateTime\":\"2030-04-02T12:30:00.000Z\"}", Transaction.class),
                gson.fromJson("{\"transactionId\":\"t-2\"}", Transaction.class)));

        Collections.sort(history);

        assertEquals(2, history.size());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
