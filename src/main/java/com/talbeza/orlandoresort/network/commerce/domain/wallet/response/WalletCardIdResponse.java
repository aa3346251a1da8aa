/*
 * Gson maps the statusCode, result and message keys onto this response. Only result is exposed,
 * holding the card id, and the error type parameter is WalletErrorInfo.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class WalletCardIdResponse extends NetworkErrorContext<WalletErrorInfo> {

    @SerializedName("statusCode") int statusCode;
    @SerializedName("result") WalletCardIdResult result;
    @SerializedName("message") String message;


    public WalletCardIdResult getResult() {
        return result;
    }
}
