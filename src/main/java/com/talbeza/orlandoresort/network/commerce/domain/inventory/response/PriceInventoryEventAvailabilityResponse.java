/*
 * A Gson response in which the "eventAvailability" JSON object maps to two levels of string-keyed
 * maps of PriceInventoryEventAvailabilityDate, returned as is by the getter.
 */
package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.Map;

public class PriceInventoryEventAvailabilityResponse extends ApiResponse {

    @SerializedName("eventAvailability")
    Map<String, Map<String, PriceInventoryEventAvailabilityDate>> priceInventoryEventAvailabilities;

    public Map<String, Map<String, PriceInventoryEventAvailabilityDate>> getPriceInventoryEventAvailabilities() {
        return priceInventoryEventAvailabilities;
    }
}
