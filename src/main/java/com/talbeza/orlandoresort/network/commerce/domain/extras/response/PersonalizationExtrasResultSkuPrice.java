package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * A sku's price as the service writes it: the amount as text, and its currency.
 */
@Parcel
public class PersonalizationExtrasResultSkuPrice extends GsonObject {

    @SerializedName("value")
    String value;

    @SerializedName("currency")
    String currency;

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }
}
