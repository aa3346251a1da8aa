/*
 * Holds a cart's shipping details as Gson fills them from the JSON keys named in each
 * SerializedName. Getters expose only the ship mode id and the description, and carrier and
 * expected ship date have none here.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Class for ShippingInfo object.
 *
 */

public class ShippingInfo extends GsonObject {
    @SerializedName("shipModeId")
    private String shipModeId;
    @SerializedName("carrier")
    private String carrier;
    @SerializedName("description")
    private String description;
    @SerializedName("expectedShipDate")
    private String expectedShipDate;


    public ShippingInfo() {
    }

    public String getShipModeId() {
        return shipModeId;
    }

    public String getDescription() {
        return description;
    }
}
