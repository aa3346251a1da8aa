/*
 * Describes one item to reserve in a quick cart as the JSON object Gson writes under the given
 * snake_case names. It carries the period, resource, scheduled event, inventory and SKU, plus the
 * ids of entitlements to upgrade.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

public class QuickCartReservationRequest extends GsonObject {

    @SerializedName("period")
    private DateRange period;

    @SerializedName("entitlements_to_upgrade_id")
    private List<String> entitlementsToUpgradeId;

    @SerializedName("resource_id")
    private String resourceId;

    @SerializedName("scheduled_event_id")
    private String eventId;

    @SerializedName("inventory_id")
    private String inventoryId;

    @SerializedName("sku_code")
    private String skuCode;

    @SerializedName("status")
    private String status;

    /**
     * Each new instance gets status "initiating", and no setter changes it. The period and the
     * entitlement list are kept by reference, not copied, and null arguments are stored as given.
     */
    public QuickCartReservationRequest(DateRange period,
                                       List<String> entitlementsToUpgradeId,
                                       String resourceId,
                                       String eventId,
                                       String inventoryId,
                                       String skuCode) {
        this.period = period;
        this.entitlementsToUpgradeId = entitlementsToUpgradeId;
        this.resourceId = resourceId;
        this.eventId = eventId;
        this.inventoryId = inventoryId;
        this.skuCode = skuCode;
        this.status = "initiating";
    }

    public List<String> getEntitlementsToUpgradeId() {
        return entitlementsToUpgradeId;
    }

    public String getInventoryId() {
        return inventoryId;
    }
}
