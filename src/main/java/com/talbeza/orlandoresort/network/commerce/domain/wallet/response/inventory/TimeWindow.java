/*
 * Time-of-day bounds for a price entry, held as raw from/thru strings with no accessors declared.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.google.gson.annotations.SerializedName;

public class TimeWindow {

    @SerializedName("from")
    private String from;
    @SerializedName("thru")
    private String thru;

    public TimeWindow() {
    }
}
