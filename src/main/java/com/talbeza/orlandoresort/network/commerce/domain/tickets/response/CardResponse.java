/*
 * Gson model for a single-card response, holding a message and a CardResult under "result", with
 * its error type set to ErrorResponse through NetworkErrorContext.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class CardResponse extends NetworkErrorContext<ErrorResponse> {

    @SerializedName("message")
    String message;

    @SerializedName("result")
    CardResult result;

    public CardResult getResult() {
        return result;
    }
}
