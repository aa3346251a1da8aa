package com.cynetor.vnfmdata.data;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An order's items as the food ordering servers send them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void anItemsTotalWithoutDiscountCountsItsModifiersOnce() throws Exception {
        // Two burgers at 5.00, each with cheese at 1.00: one modifier group per burger.
        JSONObject cheese = new JSONObject().put("menu_item_uuid", "cheese").put("name", "Cheese").put("price", 1.0).put("quantity", 1);
        Order.Item burgers = Order.Item.fromJSON(new JSONObject().put("menu_item_uuid", "burger").put("name", "Burger")
                .put("price", 5.0).put("quantity", 2)
                .put("modifiers", new JSONArray().put(new JSONArray().put(cheese)).put(new JSONArray().put(cheese))));

        assertEquals(1200, burgers.getTotalPriceInCents());
        assertEquals(1200, burgers.getTotalPriceWithoutDiscountInCents());
    }
}
