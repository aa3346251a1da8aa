package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

import org.parceler.Parcel;

/**
 * The prices of a ticket card item (its list price and the price it is offered at) and how many
 * are left.
 */
@Parcel
public class CommercePricingAndInventory extends GsonObject {

    @SerializedName("listPrice")
    BigDecimal listPrice;

    @SerializedName("offerPrice")
    BigDecimal offerPrice;

    @SerializedName("inventory")
    Integer inventory;

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public BigDecimal getOfferPrice() {
        return offerPrice;
    }

    /**
     * An item with no inventory count given is not limited.
     */
    public boolean hasInventory() {
        return inventory == null || inventory > 0;
    }
}
