/*
 * Envelope for the trivia menu. Gson fills a status code, a message, a result code and a
 * TriviaContentResult, and getResult() returns that result, or null if it was absent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Network response from the TriviaContentRequest.
 */
public final class TriviaContentResponse extends ApiResponse {

    /**
     * A boxed Integer, so a missing statusCode stays null rather than 0.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("resultCode")
    private String resultCode;


    @SerializedName("result")
    private TriviaContentResult result;

    public TriviaContentResult getResult() {
        return result;
    }
}
