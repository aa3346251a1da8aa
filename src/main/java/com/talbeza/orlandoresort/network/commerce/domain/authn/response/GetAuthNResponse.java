/*
 * Gson response body for the authentication call, carrying a status code and a GetAuthNResult that
 * getResult exposes.
 */
package com.talbeza.orlandoresort.network.commerce.domain.authn.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class GetAuthNResponse extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;

    @SerializedName("result")
    GetAuthNResult result;



    public GetAuthNResult getResult() {
        return result;
    }

}
