package com.talbeza.orlandoresort.network.commerce.domain.tridion.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.Tridion2011;
import com.solranex.uprnetworking.response.ApiResponse;

public class Tridion2011Response extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;
    /**
     * Null when the response has no "result" key; TridionDataRequest checks for this before
     * storing.
     */
    @SerializedName("result")
    Tridion2011 result;

    public Tridion2011 getResult() {
        return result;
    }
}
