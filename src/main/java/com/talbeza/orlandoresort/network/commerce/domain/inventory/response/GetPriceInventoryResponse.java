package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Price and inventory of products by date: each map of the list takes a date to what the date
 * holds.
 */
public class GetPriceInventoryResponse extends ApiResponse {

    @SerializedName("eventAvailability")
    public List<Map<String, PriceInventoryEventAvailabilityDate>> priceInventoryEventAvailabilities;

    public List<Map<String, PriceInventoryEventAvailabilityDate>> getPriceInventoryEventAvailabilities() {
        return priceInventoryEventAvailabilities;
    }

    /**
     * The dates by the part number of the product they are for, as their events name it; a date
     * without events names no product and is left out.
     */
    public Map<String, Map<String, PriceInventoryEventAvailabilityDate>> getPartNumberInventoryMap() {
        Map<String, Map<String, PriceInventoryEventAvailabilityDate>> byPartNumber = new HashMap<>();
        if (priceInventoryEventAvailabilities == null) {
            return byPartNumber;
        }
        for (Map<String, PriceInventoryEventAvailabilityDate> dates : priceInventoryEventAvailabilities) {
            if (dates == null) {
                continue;
            }
            for (Map.Entry<String, PriceInventoryEventAvailabilityDate> date : dates.entrySet()) {
                PriceInventoryEventAvailabilityDate availability = date.getValue();
                if (availability == null || availability.getPriceInventoryEventAvailabilityInvEvents() == null
                        || availability.getPriceInventoryEventAvailabilityInvEvents().isEmpty()) {
                    continue;
                }
                String partNumber = availability.getPriceInventoryEventAvailabilityInvEvents().get(0).getPartNumber();
                if (partNumber == null) {
                    continue;
                }
                Map<String, PriceInventoryEventAvailabilityDate> partDates = byPartNumber.get(partNumber);
                if (partDates == null) {
                    partDates = new LinkedHashMap<>();
                    byPartNumber.put(partNumber, partDates);
                }
                partDates.put(date.getKey(), availability);
            }
        }
        return byPartNumber;
    }
}
