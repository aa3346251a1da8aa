/*
 * Gson model for one inventory entry: ids, name, SKU code, a date range and an availability flag;
 * only the event id, resource id and availability have getters.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

public class InventoryItem {
    @SerializedName("id")
    private String id;
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("name")
    private String name;
    @SerializedName("sku_code")
    private String skuCode;
    @SerializedName("date_range")
    private DateRange dateRange;
    /**
     * Boxed Boolean, so getAvailable returns null when the JSON lacks "is_available"; callers that
     * unbox it must check for null first.
     */
    @SerializedName("is_available")
    private Boolean available;

    public InventoryItem() {
    }

    public String getEventId() {
        return eventId;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getResourceId() {
        return resourceId;
    }
}
