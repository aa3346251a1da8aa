/*
 * Gson target for a card-list response whose statusCode is read as a String; getResult returns the
 * parsed cards, and stays null when the result key is missing.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

public class WalletCardsResponse extends ApiResponse {

    @SerializedName("statusCode") String statusCode;
    @SerializedName("result") List<WalletFolioCard> result;
    @SerializedName("message") String message;


    public List<WalletFolioCard> getResult() {
        return result;
    }
}
