/*
 * Gson target for wallet calls whose result body is not modelled: result is kept as a plain
 * Object, and only statusCode is exposed.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class WalletGenericResponse extends ApiResponse {

    @SerializedName("statusCode") int statusCode;
    @SerializedName("result") Object result;
    @SerializedName("message") String message;


    public int getStatusCode() {
        return statusCode;
    }
}
