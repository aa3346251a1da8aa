package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

/**
 * A price of an event's date, as the price and inventory service gives it.
 */
public class PriceInventoryEventAvailabilityPricing extends GsonObject {

    @SerializedName("amount")
    BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }
}
