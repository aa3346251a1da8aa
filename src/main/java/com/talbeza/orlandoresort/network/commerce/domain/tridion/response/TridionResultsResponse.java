/*
 * Reads a reply whose "result" key holds a map from strings to string-to-string maps.
 * TridionIdsRequest passes that map to ContentLabelResolver when it is non-null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tridion.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;

/**
 * Used for getting content pages from tridion
 */

public class TridionResultsResponse extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;
    @SerializedName("result")
    HashMap<String, HashMap<String, String>> results;

    public HashMap<String, HashMap<String, String>> getResults() {
        return results;
    }
}
