/*
 * Holds the parsed reply of a wallet folio lookup; Gson fills the status code and the JSON
 * "result" object, which callers read through the two getters.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class WalletFolioResponse extends ApiResponse {
    @SerializedName("statusCode")
    Integer statusCode;
    @SerializedName("result")
    WalletFolioResult walletFolioResult;

    public WalletFolioResponse() {
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public WalletFolioResult getWalletFolioResult() {
        return walletFolioResult;
    }
}
