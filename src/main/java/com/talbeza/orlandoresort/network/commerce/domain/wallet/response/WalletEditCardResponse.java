/*
 * Gson target for a card edit reply: the result object comes back through getResult, and the error
 * type parameter is WalletEditCardError, whose status code callers can read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class WalletEditCardResponse extends NetworkErrorContext<WalletEditCardError>{

    @SerializedName("statusCode") int statusCode;
    @SerializedName("result") EditCardResult result;
    @SerializedName("message") String message;


    public EditCardResult getResult() {
        return result;
    }
}
