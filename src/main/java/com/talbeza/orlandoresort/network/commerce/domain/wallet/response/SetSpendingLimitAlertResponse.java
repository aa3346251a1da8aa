/*
 * Gson maps a spending-limit alert reply onto this response: a status code, a result object and a
 * message, with no getters declared here.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class SetSpendingLimitAlertResponse extends ApiResponse {
    @SerializedName("statusCode")
    Integer statusCode;
    @SerializedName("result")
    SetSpendingLimitAlertResult result;
    @SerializedName("message")
    String message;

    public SetSpendingLimitAlertResponse() {
    }
}
