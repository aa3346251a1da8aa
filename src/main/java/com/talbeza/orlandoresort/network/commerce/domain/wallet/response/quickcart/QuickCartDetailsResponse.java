/*
 * Parsed quick cart state: its id, entries, pricing totals and currency, plus a status code and a
 * message in the same JSON body. Entries are typed with QuickCartEntry from the request package
 * rather than a response-side class.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartEntry;
import com.solranex.uprnetworking.response.NetworkErrorContext;

import java.util.List;

public class QuickCartDetailsResponse extends NetworkErrorContext<Object> {
    @SerializedName("id")
    private String quickCartId;
    @SerializedName("message")
    private String message;
    /**
     * Primitive, so 0 when the body has no statusCode; no getter reads it.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("entries")
    private List<QuickCartEntry> quickCartEntryList;
    /**
     * Null when the body has no pricing object, so check it before reading any total.
     */
    @SerializedName("pricing")
    private QuickCartPricing quickCartPricing;
    @SerializedName("currency_code")
    private String currencyCode;

    public QuickCartDetailsResponse() {
    }
    public List<QuickCartEntry> getQuickCartEntryList() {
        return quickCartEntryList;
    }

    public String getQuickCartId() {
        return quickCartId;
    }

    public QuickCartPricing getQuickCartPricing() {
        return quickCartPricing;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
