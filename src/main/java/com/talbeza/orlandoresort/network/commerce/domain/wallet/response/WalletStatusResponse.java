/*
 * Parses a wallet status reply into a status code and a message; only the code is exposed, and it
 * reads 0 when the JSON omits it, since the field is a primitive int.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class WalletStatusResponse extends ApiResponse {
    @SerializedName("statusCode")
    int statusCode;
    @SerializedName("message")
    String message;

    public WalletStatusResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }
}
