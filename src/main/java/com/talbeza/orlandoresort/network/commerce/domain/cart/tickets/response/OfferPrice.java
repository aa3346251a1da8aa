package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

/**
 * One price of a cart offer; only prices marked for display are shown.
 */
public class OfferPrice extends GsonObject {

    @SerializedName("amount")
    BigDecimal amount;

    @SerializedName("display")
    boolean display;

    public BigDecimal getAmount() {
        return amount;
    }

    public boolean isDisplay() {
        return display;
    }
}
