/*
 * Holds a unit price amount read from JSON as a BigDecimal, which keeps decimal values exact
 * instead of rounding them through double.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

public class UnitPrice extends GsonObject {

    @SerializedName("amount")
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }
}
