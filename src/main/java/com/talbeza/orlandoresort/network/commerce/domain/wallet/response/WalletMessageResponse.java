/*
 * Gson target for wallet replies that carry only a status code and a message; statusCode is a
 * primitive, so a missing key leaves it at 0.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class WalletMessageResponse extends ApiResponse {
    @SerializedName("statusCode")
    int statusCode;
    @SerializedName("message")
    String message;

    public WalletMessageResponse() {
    }
}
