package com.talbeza.orlandoresort.controller.userinterface.shopping.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingTestBase;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.Tridion2011;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An offer: its page (assets/ExpressPass.json, ProductOfferCard.json) shows the offer's
 * header and a park tab of product cards priced from today's inventory; a quantity picked and the
 * buy button pressed, a quick cart is made for the signed-in guest and product checkout opens
 * with it. Checkout shows the guests and the card on file and pays with that card: a declined
 * payment shows the content's error and no confirmation, a paid one the order's confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OfferCheckoutTest extends ShoppingTestBase {

    @Test
    public void aPickedQuantityOfAnOfferIsBoughtThroughProductCheckout() throws Exception {
        AccountState.setGuestsIdIfEmpty("gx-1");
        AccountState.setLoggedIn(true);
        backend.reply("/shop/search/resources/store/10101/productview/EP-1", 200, "{\"catalogEntryView\":[{\"attributes\":["
                + "{\"identifier\":\"TCMID1\",\"values\":[{\"identifier\":\"tcm-page\"}]},{\"identifier\":\"ITEM_TYPE\",\"values\":[{\"value\":\"UEP\"}]}],"
                + "\"sKUs\":[{\"partNumber\":\"EP-1-USH\",\"mfPartNumber_ntk\":\"EPSKU\",\"attributes\":[{\"identifier\":\"PARK\",\"values\":"
                + "[{\"value\":\"Studios\"}]},{\"identifier\":\"TICKET_LEGAL_NAME\",\"values\":[{\"value\":\"Express\"}]}]}]}]}");
        backend.reply("/resort-areas/USH/content", 200, "[{\"id\":\"m-1\",\"data\":{\"Resource\":[{\"Key\":\"header\",\"Value\":\"Skip the lines\"}]}}]");
        backend.reply("/cp/content/pages", 200, "{\"statusCode\":200,\"result\":{}}");
        backend.reply(STORE + "/event/priceAndInventory/v2", 200, "{\"eventAvailability\":{\"EP-1-USH\":{\"2024-06-01\":{\"invEvents\":["
                + "{\"partNumber\":\"EP-1-USH\",\"available\":\"5\",\"startDate\":\"2024-06-01 09:00:00\",\"endDate\":\"2024-06-01 21:00:00\","
                + "\"resourceId\":\"r-9\",\"eventId\":\"e-4\"}],\"pricing\":[{\"amount\":79.01}]}}}}");
        backend.reply("/guests/gx-1/quick-carts", 200, "{\"id\":\"qc-1\",\"entries\":[{\"id\":\"en-1\"},{\"id\":\"en-2\"}],"
                + "\"pricing\":{\"product_price_subtotal\":160,\"taxes_subtotal\":14,\"grand_total\":174},\"currency_code\":\"USD\"}");
        Activity offers = Robolectric.buildActivity(OffersActivity.class, OffersActivity.newIntent(RuntimeEnvironment.getApplication(),
                OffersActivity.OffersScreenType.PRODUCT_CARD, null, "EP-1")).setup().get();
        for (int i = 0; i < 10 && withText(offers.getWindow().getDecorView(), "Express") == null; i++) {
            run(10);
        }
        assertTrue(texts(offers.getWindow().getDecorView()).toString(), texts(offers.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("Skip the lines", "Studios", "Express", "$80")));

        withText(offers.getWindow().getDecorView(), "+").performClick();
        withText(offers.getWindow().getDecorView(), "+").performClick();
        withText(offers.getWindow().getDecorView(), "Checkout").performClick();
        Intent checkout = null;
        for (int i = 0; i < 10 && checkout == null; i++) {
            run(10);
            checkout = shadowOf(offers).getNextStartedActivity();
        }

        assertNotNull(checkout);
        assertEquals(ProductCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        QuickCart cart = (QuickCart) checkout.getExtras().get("KEY_ARG_CHECKOUT_DETAILS");
        assertEquals(2, cart.getQuantity());
        String sent = sent("/guests/gx-1/quick-carts");
        assertTrue(sent, sent.contains("\"sku_code\":\"EPSKU\"") && sent.contains("\"scheduled_event_id\":\"e-4\""));

        backend.reply("/guests/gx-1/travel-party-members", 200, "[{\"member_id\":\"tpm-1\",\"contact\":{\"first\":\"Ana\","
                + "\"last\":\"Lee\",\"full_name\":\"Ana Lee\"}},{\"member_id\":\"tpm-2\",\"contact\":{\"first\":\"Ben\",\"last\":\"Lee\","
                + "\"full_name\":\"Ben Lee\"}}]");
        backend.reply("/guests/gx-1/payment-cards", 200, "[{\"id\":\"pc-1\",\"card_type\":\"VISA\",\"last_four\":\"4242\",\"primary\":true}]");
        backend.reply("/guests/gx-1/quick-carts/qc-1/quick-cart-entries", 200, "{}");
        backend.reply("/guests/gx-1/quick-carts/qc-1/checkout", 402, "{\"message\":\"The payment was declined.\"}");
        TridionContentProvider.getInstance().setTridion2011(new Gson().fromJson(
                "{\"er71\":\"We couldn't complete your purchase.\"}", Tridion2011.class));
        Activity product = Robolectric.buildActivity(ProductCheckoutActivity.class, checkout).setup().get();
        run(20);
        View screen = product.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(java.util.Arrays.asList("Ana Lee", "Ben Lee", "\u2022\u2022\u2022\u20224242", "VISA")));

        screen.findViewById(R.id.checkout_cta).performClick();
        run(20);
        String paid = sent("/guests/gx-1/quick-carts/qc-1/checkout");
        assertTrue(paid, paid.contains("\"payment_card_id\":\"pc-1\"") && paid.contains("174"));
        assertTrue(texts(screen).toString(), texts(screen).contains("We couldn't complete your purchase.")
                && !texts(screen).toString().contains("Confirmation number"));

        product.onBackPressed();
        run(20);
        backend.reply("/guests/gx-1/quick-carts/qc-1/checkout", 200, "{\"customer_order_id\":\"PO-31\"}");
        screen.findViewById(R.id.checkout_cta).performClick();
        run(20);
        assertTrue(texts(screen).toString(), texts(screen).contains("Confirmation number: PO-31"));
        // One close: the page's button (the toolbar's close is an icon).
        assertEquals(texts(screen).toString(), 1, java.util.Collections.frequency(texts(screen), "Close"));
    }
}
