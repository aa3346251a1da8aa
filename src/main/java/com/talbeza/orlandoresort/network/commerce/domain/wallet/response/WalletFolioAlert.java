/*
 * Alert preference flags for text and email, read from JSON; the getters report a missing flag as
 * false.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class WalletFolioAlert extends GsonObject {

    /**
     * The field is boxed so that a flag absent from the JSON stays null.
     */
    @SerializedName(value = "text")
    Boolean text;

    @SerializedName(value = "email")
    Boolean email;

    public Boolean getEmail() {
        return email == null ? Boolean.FALSE : email;
    }

    public Boolean getText() {
        return text == null ? Boolean.FALSE : text;
    }

}
