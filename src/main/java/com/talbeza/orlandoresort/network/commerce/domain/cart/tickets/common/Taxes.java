/*
 * Tax line with a description and a BigDecimal amount, filled by Gson and marked @Parcel. Its
 * fields are package-private, so Taxes$$Parcelable can set them directly.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class Taxes extends GsonObject {
    @SerializedName("description")
    String description;
    @SerializedName("amount")
    BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }
    
    public String getDescription() { return description; }
}
