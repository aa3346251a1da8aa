/*
 * Reply whose JSON result object Gson parses into a TriviaQuiz; the status code, result code and
 * message are parsed as well, but only the quiz is exposed.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class TriviaResponse extends ApiResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private TriviaQuiz result;

    public TriviaQuiz getResult() {
        return result;
    }
}
