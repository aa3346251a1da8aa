/*
 * An amount with its currency code, parsed as BigDecimal so a price such as 12.99 keeps its exact
 * value; only the amount is readable, and it is null if the key is missing.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PriceAmount {

    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("currency_code")
    private String currencyCode;

    public PriceAmount() {
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
