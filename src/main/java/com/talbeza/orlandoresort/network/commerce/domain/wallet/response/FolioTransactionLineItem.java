/*
 * One named charge on a receipt with its exact amount, read from the item and amount JSON keys.
 * The fields are package-private so the Parceler wrapper can set them.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class FolioTransactionLineItem extends GsonObject {

    @SerializedName ("amount")
    BigDecimal amount;

    @SerializedName ("item")
    String item;

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getItem() {
        return this.item;
    }
}
