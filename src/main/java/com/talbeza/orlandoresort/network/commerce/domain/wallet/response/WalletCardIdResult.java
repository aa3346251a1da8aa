/*
 * Gson-bound holder for the single cardId value inside a card-id result object; the getter returns
 * null when the key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class WalletCardIdResult extends GsonObject {

    @SerializedName("cardId") private String cardId;

    public String getCardId() {
        return cardId;
    }


}
