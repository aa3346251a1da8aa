package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * The catalog product behind a cart ticket.
 */
@Parcel
public class Product extends GsonObject {

    @SerializedName("partNumber")
    String partNumber;

    @SerializedName("name")
    String name;

    public String getPartNumber() {
        return partNumber;
    }

    public String getName() {
        return name;
    }
}
