/*
 * Gson model of a cart entry's price: the unit_price object holding its amount, and the
 * currency_code string beside it.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class EntryPricing extends GsonObject {

    @SerializedName("unit_price")
    private UnitPrice unitPricing;

    @SerializedName("currency_code")
    private String currencyCode;

    public UnitPrice getUnitPricing() {
        return unitPricing;
    }
}
