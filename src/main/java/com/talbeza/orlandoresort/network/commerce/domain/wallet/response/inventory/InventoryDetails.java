/*
 * Pairs one inventory item with its list of price entries, parsed from the "inventory" and
 * "prices" keys; both fields are public as well as exposed by getters, and each is null when its
 * key is missing.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryDetails {

    @SerializedName("inventory")
    public InventoryItem inventory;

    @SerializedName("prices")
    public List<PriceDetails> prices;

    public InventoryDetails() {
    }

    public InventoryItem getInventory() {
        return inventory;
    }

    public List<PriceDetails> getPrices (){
        return prices;
    }
}
