package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.cynetor.vnfmdata.data.Stand;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.OrderTotalModel;
import com.solranex.core.binding.ItemAdapter;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Total;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rows of the food ordering screens, from data as the food ordering servers send it: a menu
 * item's price is the lowest of its variants, marked "from" when the variants differ; the
 * checkout's total row shows the priced cart's total.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderingRowsTest {

    private static JSONObject variant(String uuid, String name, int cents) throws Exception {
        return new JSONObject().put("menu_item_uuid", uuid).put("name", name).put("price_in_cents", cents);
    }

    private static JSONObject item(String uuid, String name, JSONObject... variants) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject v : variants) {
            list.put(v);
        }
        return new JSONObject().put("menu_item_uuid", uuid).put("name", name).put("item_variants", list);
    }

    private static Stand stand(JSONObject... items) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject i : items) {
            list.put(i);
        }
        JSONObject json = new JSONObject().put("uuid", "stand-1").put("name", "Burger Barn")
                .put("vendor_type", "Concessions").put("product_type", "Food").put("active", true)
                .put("item_categories", new JSONArray())
                .put("stand_menus", new JSONArray().put(new JSONObject().put("stand_menu_uuid", "menu-1")
                        .put("display_name", "Lunch").put("service_type", "Concessions").put("orders_enabled", true)
                        .put("order_now", true).put("items", list)));
        return Stand.fromJSON(json);
    }

    private static VenueMenuItemModel row(Stand stand, int position) {
        return new VenueMenuItemModel(stand, stand.getMenus().get(0).getProductGroups().get(position));
    }

    @Test
    public void pricesEachRowFromItsVariants() throws Exception {
        Stand stand = stand(
                item("shake", "Shake", variant("shake-s", "Small", 450), variant("shake-l", "Large", 600)),
                item("fries", "Fries", variant("fries-s", "Small", 500), variant("fries-l", "Large", 500)),
                item("burger", "Burger", variant("burger-1", "Burger", 1250)).put("default_price_in_cents", 1250));

        VenueMenuItemModel shake = row(stand, 0);
        assertTrue(shake.hasVariants());
        assertEquals("from $4.50", shake.getPriceText());

        // Equal prices need no "from".
        assertEquals("$5.00", row(stand, 1).getPriceText());

        VenueMenuItemModel burger = row(stand, 2);
        assertFalse(burger.hasVariants());
        assertEquals("$12.50", burger.getPriceText());
        assertEquals("Burger Barn", burger.getStandName());
        assertEquals("stand-1", burger.getStandUuid());
    }

    @Test
    public void aFreeItemShowsNoPrice() throws Exception {
        Stand stand = stand(item("water", "Water", variant("water-1", "Water", 0)).put("default_price_in_cents", 0));
        assertNull(row(stand, 0).getPriceText());
    }

    @Test
    public void theCheckoutTotalRowShowsThePricedCart() throws Exception {
        Stand stand = stand(item("burger", "Burger", variant("burger-1", "Burger", 1250)));
        Cart2 cart = new Cart2("order-1", null, stand, stand.getMenus().get(0), null, null, new ArrayList<>());
        cart.setTotal(Total.createFromJson(new JSONObject().put("tax_amount_in_cents", 200).put("total_amount_in_cents", 2700)));
        OrderTotalModel total = new OrderTotalModel();
        total.updateTotal(cart);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        list.setAdapter(new ItemAdapter(null, total));
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);

        assertEquals("$27.00", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
