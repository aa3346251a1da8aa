/*
 * Error body for a transactions request; Gson maps only statusCode and skips other keys.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.SimpleApiResponse;

public class WalletTransactionsError extends SimpleApiResponse {

    @SerializedName("statusCode") int statusCode;
}
