/*
 * One price entry for an inventory item: SKU, default quantity, the date range and time window it
 * applies to, and the amount; only the date range and price have getters.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

public class PriceDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("sku_code")
    private String skuCode;
    /**
     * Boxed, so an absent default_quantity stays null rather than 0.
     */
    @SerializedName("default_quantity")
    private Integer defaultQuantity;
    @SerializedName("date_range")
    private DateRange dateRange;
    @SerializedName("times")
    private TimeWindow times;
    @SerializedName("price")
    private PriceAmount price;


    public PriceDetails() {

    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public PriceAmount getPrice() {
        return price;
    }

}
