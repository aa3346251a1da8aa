/*
 * Gson target for a transactions reply whose result is a list of Transaction items; statusCode is
 * read as a String, and the error type parameter is WalletTransactionsError.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

import java.util.List;

public class WalletTransactionsResponse extends NetworkErrorContext<WalletTransactionsError>{

    @SerializedName("statusCode") String statusCode;
    @SerializedName("result") List<Transaction> result;
    @SerializedName("message") String message;


    public List<Transaction> getResult() {
        return result;
    }
}
