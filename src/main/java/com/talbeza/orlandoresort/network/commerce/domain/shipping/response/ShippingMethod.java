package com.talbeza.orlandoresort.network.commerce.domain.shipping.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

/**
 * A delivery method of the cart: its id and code, description, price, and whether the cart may
 * use it.
 */
public class ShippingMethod extends GsonObject {

    @SerializedName("id")
    String id;

    @SerializedName("code")
    String code;

    @SerializedName("deliveryMethodId")
    String deliveryMethodId;

    @SerializedName("description")
    String description;

    @SerializedName("amount")
    BigDecimal amount;

    @SerializedName("available")
    boolean available;

    @SerializedName("enabled")
    boolean enabled;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
