/*
 * Gson target for the error body of a card edit, holding status code, error code and message, with
 * only the numeric status code exposed.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.SimpleApiResponse;

public class WalletEditCardError extends SimpleApiResponse {

    @SerializedName("statusCode") int statusCode;
    @SerializedName("errorCode") String errorCode;
    @SerializedName("message") String message;


    public int getStatusCode() {
        return statusCode;
    }
}
