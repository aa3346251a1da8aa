/*
 * Gson model of a gamification error body holding a status code, message and result code; only the
 * result code has a getter, and toString joins all three for logging.
 */
package com.talbeza.orlandoresort.network.gamification.error;

import com.google.gson.annotations.SerializedName;

public class GamificationErrorResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("resultCode")
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        String response = "Status Code: " + statusCode;
        response += " message: " + message;
        response += " resultCode: " + resultCode;
        return response;
    }
}
