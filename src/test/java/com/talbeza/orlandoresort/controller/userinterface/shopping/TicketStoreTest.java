package com.talbeza.orlandoresort.controller.userinterface.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialog;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartActivity;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListFragment;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel;
import com.talbeza.orlandoresort.databinding.FragmentShoppingListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The ticket store and the shopping list: the store lists the platform's ticket cards with their
 * content and price; Add to Cart sends the card's tickets for the party chosen in the filter, and
 * the cart shows them priced as the platform answers. A filter applied on another number of days
 * opens again on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TicketStoreTest extends ShoppingTestBase {

    /** The store as the Buy tab opens it, listing one card of the given item (AGE, ITEM_TYPE, DAYS and TCMID1). */
    private Activity openStore(String partNumber, String catalog, String labels) throws Exception {
        backend.reply("/cp/content/config/icedata", 200,
                "{\"statusCode\":200,\"result\":{\"moreLabel\":\"More\",\"addToCartLabel\":\"Add to Cart\"}}");
        backend.reply("/cp/personalization/gettickets", 200, "{\"statusCode\":200,\"result\":{\"page\":{\"cards\":[{\"id\":\"card-GA\","
                + "\"groups\":[{\"cardItems\":[{\"partNumber\":\"" + partNumber + "\",\"attributeMap\":{\"catalog\":" + catalog + "},"
                + "\"pricingAndInventory\":{\"listPrice\":119.0,\"offerPrice\":109.0,\"inventory\":50},\"buyable\":true}]}]}],\"controls\":"
                + "[{\"controlType\":\"numberOfDays\",\"defaultIdentifier\":\"Tickets\",\"fields\":[{\"serviceIdentifier\":\"Tickets\","
                + "\"attrValue\":\"1\",\"default\":true}]}]}}}");
        backend.reply("/cp/content/pages", 200, labels);
        Activity store = Robolectric.buildActivity(ShoppingActivity.class,
                ShoppingActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        run(50);
        return store;
    }

    /** The cart as the store's cart button opens it. */
    private Activity openCart(Activity store) throws Exception {
        store.findViewById(R.id.action_cart).performClick();
        Intent cartIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cartIntent.getComponent().getClassName());
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class, cartIntent).setup().get();
        run(30);
        return cart;
    }

    @Test
    public void aCardsTicketsGoIntoTheCartPricedAsThePlatformAnswers() throws Exception {
        Activity store = openStore("GA-1DAY-ADULT", "{\"AGE\":\"Adult\",\"ITEM_TYPE\":\"TICKET\",\"DAYS\":\"1\",\"TCMID1\":\"tcm:1\"}",
                TICKET_LABELS);

        assertTrue(texts(store.getWindow().getDecorView()).toString(),
                texts(store.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("General Admission", "$109.00")));

        backend.reply(STORE + "/cart", 200, "{\"order\":{\"orderId\":\"ORD-1\"}}");
        backend.reply(STORE + "/cart/byGroupMethod", 200, CART);
        backend.reply("/cp/personalization/getcart", 200, CART);
        backend.reply(STORE + "/cart/eligible_ship_modes", 200, SHIP_MODES);
        withText(store.getWindow().getDecorView(), "Add to Cart").performClick();
        run(40);
        String added = sent(STORE + "/cart");
        assertNotNull(added);
        assertTrue(added, added.contains("\"quantity\":2,\"partNumber\":\"GA-1DAY-ADULT\""));

        Activity cart = openCart(store);
        assertTrue(texts(cart.getWindow().getDecorView()).toString(),
                texts(cart.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2 x 1-Day Ticket", "$223.00", "$244.19")));
    }

    @Test
    public void aCartOfChildTicketsOnlyShowsItsRow() throws Exception {
        Activity store = openStore("GA-1DAY-ADULT", "{\"AGE\":\"Adult\",\"ITEM_TYPE\":\"TICKET\",\"DAYS\":\"1\",\"TCMID1\":\"tcm:1\"}",
                TICKET_LABELS);
        String adult = CART.substring(CART.indexOf("\"adultTickets\""), CART.indexOf("\"childTickets\""));
        backend.reply(STORE + "/cart/byGroupMethod", 200, CART.replace(adult, "").replace("\"quantity\":0", "\"quantity\":1"));
        backend.reply(STORE + "/cart/eligible_ship_modes", 200, SHIP_MODES);
        Activity cart = openCart(store);

        assertTrue(texts(cart.getWindow().getDecorView()).toString(), texts(cart.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("General Admission", "$99.00")));
    }

    @Test
    public void anAddOnInTheCartShowsItsRow() throws Exception {
        Activity store = openStore("PARK-DAY", "{\"ITEM_TYPE\":\"ADDON\",\"TCMID1\":\"tcm:2\"}", "{\"statusCode\":200,\"result\":"
                + "{\"tcm:2\":{\"typeAlternativeHeaderLine1\":\"{0} x Parking\",\"primaryAddonLabel\":\"Vehicles (per day)\","
                + "\"pricePerUnitPrimary\":\"{0} each\"}}}");
        backend.reply(STORE + "/cart/byGroupMethod", 200, CART.replace("\"addOns\":{}", "\"addOns\":{\"GA-1DAY-ADULT\":[{\"allAddOns\":"
                + "{\"unitPrice\":25.0,\"item\":{\"id\":\"oi-9\",\"partNumber\":\"PARK-DAY\",\"attributeMap\":{\"TCMID1\":[\"tcm:2\"]}},"
                + "\"quantity\":2,\"totalPrice\":50.0,\"orderItems\":[{\"orderItemId\":\"oi-9\",\"messages\":[]}]}}]}"));
        backend.reply(STORE + "/cart/eligible_ship_modes", 200, SHIP_MODES);
        Activity cart = openCart(store);

        assertTrue(texts(cart.getWindow().getDecorView()).toString(), texts(cart.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("2 x Parking", "Vehicles", "$25.00 each", "$50.00")));
    }

    @Test
    public void aCardRestoredFromItsParcelShowsItsGroupsOnceGivenACallback() throws Exception {
        Activity store = openStore("GA-1DAY-ADULT", "{\"AGE\":\"Adult\",\"ITEM_TYPE\":\"TICKET\",\"DAYS\":\"1\",\"TCMID1\":\"tcm:1\"}",
                TICKET_LABELS);
        ShoppingListCommerceCardViewModel card = null;
        for (RecyclerView list : shown(store.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; list.getAdapter() instanceof ItemAdapter && i < list.getAdapter().getItemCount(); i++) {
                Object item = ((ItemAdapter) list.getAdapter()).getItem(i);
                card = item instanceof ShoppingListCommerceCardViewModel ? (ShoppingListCommerceCardViewModel) item : card;
            }
        }
        assertNotNull(card);
        ShoppingListCommerceCardViewModel restored = Parcels.unwrap(Parcels.wrap(card));
        restored.setCommerceCardActionCallback((ShoppingListCommerceCardViewModel.CommerceCardActionCallback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ShoppingListCommerceCardViewModel.CommerceCardActionCallback.class}, (proxy, method, args) -> null));

        assertEquals(1, card.getCommerceGroupAdapter().getItemCount());
        assertEquals(1, restored.getCommerceGroupAdapter().getItemCount());
    }

    @Test
    public void aLightningLaneFilterReopensOnTheDaysItApplied() throws Exception {
        backend.reply("/cp/content/config/icedata", 200, "{\"statusCode\":200,\"result\":{}}");
        backend.reply("/cp/personalization/gettickets", 200, "{\"statusCode\":200,\"result\":{\"page\":{\"cards\":[],\"controls\":"
                + "[{\"controlType\":\"DAYS\",\"defaultIdentifier\":\"LightningLane\",\"fields\":[{\"serviceIdentifier\":\"LightningLane\","
                + "\"displayValue\":\"1\",\"default\":true},{\"serviceIdentifier\":\"LightningLane-2\",\"displayValue\":\"2\"}]}]}}}");
        FragmentActivity store = Robolectric.buildActivity(ShoppingActivity.class,
                ShoppingActivity.createIntent(RuntimeEnvironment.getApplication(), 4)).setup().get();
        run(50);
        View filter = fragment(store, TicketFilterDialog.class).getDialog().getWindow().getDecorView();
        clickable(withText(filter, "2")).performClick();
        run(30);
        // The filter's one button applies it.
        shown(filter, Button.class).get(0).performClick();
        run(30);

        int before = backend.requests.size();
        ((FragmentShoppingListBinding) DataBindingUtil.getBinding(fragment(store, ShoppingListFragment.class).getView()))
                .titleLabel.performClick();
        run(30);
        String reopened = null;
        synchronized (backend) {
            for (RecordedRequest request : backend.requests.subList(before, backend.requests.size())) {
                reopened = request.getPath().startsWith("/cp/personalization/gettickets") ? request.getBody().clone().readUtf8() : reopened;
            }
        }
        assertNotNull(reopened);
        assertTrue(reopened, reopened.contains("\"serviceIdentifier\":\"LightningLane-2\""));
    }

    /** The shown fragment of the given type, at any depth under the screen. */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
