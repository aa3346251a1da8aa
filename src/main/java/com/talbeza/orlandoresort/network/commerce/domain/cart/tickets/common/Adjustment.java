package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import java.math.BigDecimal;

import org.parceler.Parcel;

/**
 * A price adjustment of the cart, such as a promotion.
 */
@Parcel
public class Adjustment extends GsonObject {

    @SerializedName("code")
    String code;

    @SerializedName("description")
    String description;

    @SerializedName("amount")
    BigDecimal amount;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
