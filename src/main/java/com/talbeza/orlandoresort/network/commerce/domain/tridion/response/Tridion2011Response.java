package com.talbeza.orlandoresort.network.commerce.domain.tridion.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.uprnetworking.response.ApiResponse;

public class Tridion2011Response extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;
    /**
     * Null when the response has no "result" key; TridionDataRequest checks for this before
     * storing. Read as the config itself, so every key the config holds comes through.
     */
    @SerializedName("result")
    TridionConfig result;

    public TridionConfig getResult() {
        return result;
    }
}
