package com.cynetor.vnlocationservice.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics events of the modules, written as internal actions, get the external event names
 * that they are logged under.
 */
public class ExternalEventNamesTest {

    @Test
    public void aMobileItemDetailIsLoggedAsAViewedMarketplaceItem() {
        Map<String, String> props = new HashMap<>();

        String eventName = Utils.getExternalEventNameFor("Category=Mobile\nAction_Name=Item_Detail\nproduct_type=Food", props);

        assertEquals("Viewed_a_Marketplace_Item", eventName);
        assertEquals("Food", props.get("Product_Type"));
    }
}
