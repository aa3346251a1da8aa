package com.talbeza.orlandoresort.controller.userinterface.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.AppBackend;
import com.solranex.uprnetworking.common.NetworkService;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The shopping screens on the app started as {@link AppScreenTestBase} starts it, with the commerce
 * platform a local server ({@link AppBackend}) that each test feeds; the network layer's job
 * service and the Picasso provider run as the system would run them.
 */
public abstract class ShoppingTestBase extends AppScreenTestBase {

    /** A cart of two adult one-day tickets for one day, priced by the platform (111.50 each). */
    protected static final String CART = "{\"order\":{\"orderId\":\"ORD-1\",\"orderItemGroups\":{\"parkTickets\":[{\"useDate\":\"2027-01-10\","
            + "\"adultTickets\":{\"unitPrice\":111.5,\"item\":{\"id\":\"oi-1\",\"partNumber\":\"GA-1DAY-ADULT\",\"attributeMap\":"
            + "{\"AGE\":[\"Adult\"],\"ITEM_TYPE\":[\"TICKET\"],\"DAYS\":[\"1\"],\"TCMID1\":[\"tcm:1\"]}},\"quantity\":2,\"totalPrice\":223.0,"
            + "\"orderItems\":[{\"orderItemId\":\"oi-1\",\"messages\":[]},{\"orderItemId\":\"oi-2\",\"messages\":[]}]},"
            + "\"childTickets\":{\"unitPrice\":99.0,\"item\":{\"id\":\"oi-3\",\"partNumber\":\"GA-1DAY-CHILD\",\"attributeMap\":"
            + "{\"AGE\":[\"Child\"],\"TCMID1\":[\"tcm:1\"]}},\"quantity\":0,\"orderItems\":[]}}],"
            + "\"annualPasses\":[],\"expressPasses\":[],\"addOns\":{}},\"shipping\":{\"id\":\"SM-1\",\"code\":\"PRINT\",\"deliveryMethodId\":\"SM-1\"},"
            + "\"pricing\":{\"totalProductPrice\":223.0,\"salesTax\":21.19,\"grandTotal\":244.19},"
            + "\"displayPricing\":{\"totalProductPrice\":223.0,\"salesTax\":21.19,\"grandTotal\":244.19,\"totalCharged\":244.19}}}";

    /** The ticket's content labels, as the content service answers their ids. */
    protected static final String TICKET_LABELS = "{\"statusCode\":200,\"result\":{\"tcm:1\":{\"purchaseOptionGroupTitle\":\"General Admission\","
            + "\"typeAlternativeHeaderLine1\":\"{0} x 1-Day Ticket\",\"typeAlternativeHeaderLine3\":\"General Admission\"}}}";

    /** The cart's ship modes: tickets in the app only. */
    protected static final String SHIP_MODES = "{\"shippingMethods\":[{\"id\":\"SM-1\",\"code\":\"PRINT\",\"amount\":0,\"enabled\":true}]}";

    protected static final String STORE = "/shop/wcs/resources/store/10101";

    protected AppBackend backend;

    private NetworkService service;
    private Method work;

    @Before
    public void installPlatform() throws Exception {
        // A fresh start holds none of the platform's content config or cart (an earlier test may
        // have loaded some).
        for (Class<?> held : new Class<?>[]{TridionContentProvider.class, CartManager.class}) {
            Field instance = held.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend = AppBackend.install();
        service = Robolectric.buildService(NetworkService.class).create().get();
        work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
    }

    @After
    public void signOut() {
        AccountState.setLoggedIn(false);
    }

    /** Runs the queued requests and the main looper for the given number of rounds. */
    protected void run(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The body of the first request whose path, query left out, ends with the given text. */
    protected String sent(String pathEnd) {
        synchronized (backend) {
            for (RecordedRequest request : backend.requests) {
                if (request.getPath().split("\\?")[0].endsWith(pathEnd)) {
                    return request.getBody().clone().readUtf8();
                }
            }
        }
        return null;
    }

    /** The shown views of the given type under root, in drawing order. */
    protected static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The shown text view with exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        for (TextView view : shown(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }
}
