/*
 * Reply whose JSON result object Gson parses into a PersonalityQuiz; the status code, result code
 * and message are parsed too, but only the quiz has a getter.
 */
package com.talbeza.orlandoresort.network.gamification.domain.personality;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public final class PersonalityQuizResponse extends ApiResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private PersonalityQuiz result;

    public PersonalityQuiz getResult() {
        return result;
    }
}
