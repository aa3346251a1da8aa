/*
 * Response holding the id of an edited card. Gson fills it from the cardId key, and it is
 * parcelled by the Parceler wrapper.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class EditCardResult extends GsonObject {

    @SerializedName("cardId")
    String cardId;

    public String getCardId() {
        return cardId;
    }
}
