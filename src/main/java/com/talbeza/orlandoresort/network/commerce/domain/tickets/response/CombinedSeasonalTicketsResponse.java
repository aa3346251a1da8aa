/*
 * Gson model for a response whose result is a string-keyed map of CombinedSeasonalTicket values.
 * Unlike CardsResponse, statusCode is declared as a String here.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;

/**
 * Response whose result is a map of combined seasonal tickets.
 */
public class CombinedSeasonalTicketsResponse extends ApiResponse {
    @SerializedName("statusCode")
    String statusCode;

    @SerializedName("result")
    HashMap<String, CombinedSeasonalTicket> result;

    public HashMap<String, CombinedSeasonalTicket> getResult() {
        return result;
    }
}
