package com.talbeza.orlandoresort.controller.userinterface.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingTestBase;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.Tridion2011;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Checkout's payment: the card and billing address go to the platform with the cart's
 * total; a declined payment shows the content's decline message and no confirmation, and a paid
 * one opens the order confirmation with the order's number and payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", instrumentedPackages = "io.card.payment")
public class PaymentTest extends ShoppingTestBase {

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aDeclinedPaymentShowsTheDeclineAndAPaidOneTheConfirmation() throws Exception {
        // The checkout's words, as the store loaded them from the content service.
        TridionContentProvider.getInstance().setTridion2011(new Gson().fromJson(
                "{\"er35\":\"Your payment was declined.\"}", Tridion2011.class));
        backend.reply("/cp/personalization/getcart", 200, CART);
        backend.reply("/folio/Folios", 200, "[]");
        backend.reply(STORE + "/cart/eligible_ship_modes", 200, SHIP_MODES);
        backend.reply(STORE + "/person/@self/contact", 200, "{\"addressId\":\"7001\"}");
        backend.reply("/pay/payment/card", 402, "{\"message\":\"The payment was declined.\"}");
        Activity payment = Robolectric.buildActivity(PaymentInformationActivity.class,
                PaymentInformationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(30);
        View form = payment.getWindow().getDecorView();
        type(form, R.id.checkout_card_number, "4111111111111111");
        type(form, R.id.checkout_security_code, "123");
        ((Spinner) form.findViewById(R.id.checkout_expiration_year)).setSelection(2);
        type(form, R.id.address_first_name, "Ana");
        type(form, R.id.address_last_name, "Lee");
        type(form, R.id.address_line1, "1 Main St");
        type(form, R.id.address_city, "Burbank");
        ((Spinner) form.findViewById(R.id.address_state_spinner)).setSelection(5);
        type(form, R.id.address_zip, "91505");
        type(form, R.id.address_phone, "8185550100");

        form.findViewById(R.id.checkout_complete_purchase).performClick();
        run(40);
        String paid = sent("/pay/payment/card");
        assertTrue(paid, paid.contains("\"purchaseAmount\":244.19") && paid.contains("\"billingAddressId\":\"7001\""));
        assertTrue(texts(form).toString(), texts(form).contains("Your payment was declined."));
        assertNull(shadowOf(payment).getNextStartedActivity());

        backend.reply("/pay/payment/card", 200, "{\"message\":\"paid\",\"result\":{\"masterOrderNumber\":\"ORD-77\","
                + "\"amount\":244.19,\"paymentType\":\"VISA\",\"accountLastFour\":\"1111\"}}");
        form.findViewById(R.id.checkout_complete_purchase).performClick();
        run(40);
        Intent confirmation = shadowOf(payment).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(OrderConfirmationActivity.class, confirmation).setup().get();
        assertTrue(texts(shown.getWindow().getDecorView()).toString(),
                texts(shown.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("ORD-77", "**** 1111", "$244.19")));
    }

    @Test
    public void aTypedCardNumberLeavesOnlyItsBrandIconShown() throws Exception {
        backend.reply("/cp/personalization/getcart", 200, CART);
        backend.reply("/folio/Folios", 200, "[]");
        backend.reply(STORE + "/cart/eligible_ship_modes", 200, SHIP_MODES);
        Activity payment = Robolectric.buildActivity(PaymentInformationActivity.class,
                PaymentInformationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(30);
        View form = payment.getWindow().getDecorView();
        type(form, R.id.checkout_card_number, "4111111111111111");
        run(2);
        TextView cardType = withText(form, "VISA");
        ViewGroup box = (ViewGroup) cardType.getParent();
        assertEquals(1, shown(box.getChildAt(box.indexOfChild(cardType) + 1), ImageView.class).size());
    }
}
