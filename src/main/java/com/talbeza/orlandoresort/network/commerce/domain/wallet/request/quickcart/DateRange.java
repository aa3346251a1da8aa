/*
 * Converts two Calendar values into the from/thru day strings, formatted yyyy-MM-dd, that Gson
 * writes as a reservation period.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateRange {

    @SerializedName("from")
    private String dateFrom;

    @SerializedName("thru") //yes this is "through"
    private String dateThru;

    public DateRange(Calendar dateFrom, Calendar dateThru) {
        // Locale.US keeps the digits ASCII whatever the device locale; the formatter picks the day
        // in the default time zone, not in each Calendar's own zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        this.dateFrom = simpleDateFormat.format(dateFrom.getTime());
        this.dateThru = simpleDateFormat.format(dateThru.getTime());
    }
}
