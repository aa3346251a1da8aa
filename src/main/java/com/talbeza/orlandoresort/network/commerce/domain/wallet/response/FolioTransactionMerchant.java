/*
 * Merchant details attached to a folio transaction. Gson fills them from camelCase keys, and
 * Parceler passes them between Android components. Most getters return the fields as stored.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class FolioTransactionMerchant extends GsonObject {

    @SerializedName("address")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("merchantCategory")
    String merchantCategory;

    @SerializedName("merchantLocation")
    String merchantLocation;

    @SerializedName("merchantName")
    String merchantName;

    @SerializedName("state")
    String state;

    @SerializedName("zip")
    String zip;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * Formats as "city, state zip". A null city or state prints as the text null, and a missing
     * zip leaves a trailing space; for example city Tampa, state FL and zip null give "Tampa, FL
     * ".
     */
    public String getCityStateZip() {
        return String.format("%s, %s %s", this.getCity(), this.getState(), this.getZip());
    }

    public String getMerchantCategory() {
        return this.merchantCategory;
    }

    public String getMerchantLocation() {
        return this.merchantLocation;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getState() {
        return this.state;
    }

    public String getZip() {
        return !TextUtils.isEmpty(this.zip) ? this.zip : "";
    }
}
