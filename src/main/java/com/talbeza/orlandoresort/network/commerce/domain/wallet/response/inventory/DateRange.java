/*
 * A from/thru pair of date strings used by inventory items and price entries; the strings are kept
 * unparsed, and only the start has a getter.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

public class DateRange {

    @SerializedName("from")
    private String from;
    @SerializedName("thru")
    private String thru;

    public DateRange() {
    }

    public String getFrom() {
        return from;
    }
}
