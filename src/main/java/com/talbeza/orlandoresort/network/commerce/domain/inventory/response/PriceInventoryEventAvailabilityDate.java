package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

/**
 * What one date of a product holds: its events with their inventory, their prices, and how many
 * are left. A list the service leaves out stays null.
 */
public class PriceInventoryEventAvailabilityDate extends GsonObject {

    @SerializedName("invEvents")
    List<PriceInventoryEventAvailabilityInvEvent> priceInventoryEventAvailabilityInvEvents;

    @SerializedName("pricing")
    List<PriceInventoryEventAvailabilityPricing> priceInventoryEventAvailabilityPricings;

    @SerializedName("numAvailable")
    int numAvailable;

    public List<PriceInventoryEventAvailabilityInvEvent> getPriceInventoryEventAvailabilityInvEvents() {
        return priceInventoryEventAvailabilityInvEvents;
    }

    public List<PriceInventoryEventAvailabilityPricing> getPriceInventoryEventAvailabilityPricings() {
        return priceInventoryEventAvailabilityPricings;
    }

    public int getNumAvailable() {
        return numAvailable;
    }

    /**
     * The part number the day's events are for (that of its first event), null without events.
     */
    public String getPartNumber() {
        if (priceInventoryEventAvailabilityInvEvents == null || priceInventoryEventAvailabilityInvEvents.isEmpty()
                || priceInventoryEventAvailabilityInvEvents.get(0) == null) {
            return null;
        }
        return priceInventoryEventAvailabilityInvEvents.get(0).getPartNumber();
    }
}
