/*
 * Holds a card's expiry for a JSON request body: month as a String and year as an Integer, both
 * null until their setters run.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class CardExpiration extends GsonObject {

    @SerializedName("month")
    private String month;

    @SerializedName("year")
    private Integer year;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
