/*
 * Receipt totals for a folio transaction together with its line items, read by Gson from camelCase
 * keys and carried between Android components by Parceler's wrapper. Getters return the stored
 * references directly, so getLineItems() returns the list itself, or null when no list was set.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FolioTransactionReceipt extends GsonObject {

    @SerializedName("amountTotal")
    BigDecimal amountTotal;

    @SerializedName("lineItems")
    List<FolioTransactionLineItem> lineItems;

    @SerializedName("subtotal")
    BigDecimal subtotal;

    @SerializedName("taxes")
    BigDecimal taxes;

    @SerializedName("tip")
    BigDecimal tip;

    public BigDecimal getAmountTotal() {
        return this.amountTotal;
    }

    public List<FolioTransactionLineItem> getLineItems() {
        return this.lineItems;
    }

    public BigDecimal getSubtotal() {
        return this.subtotal;
    }

    public BigDecimal getTaxes() {
        return this.taxes;
    }

    public BigDecimal getTip() {
        return this.tip;
    }
}
