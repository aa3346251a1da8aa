/*
 * Gson model of an API error body: Gson fills the three fields by their serialized names, and
 * toString joins them, e.g. "Status Code: 404 message: null resultCode: null".
 */
package com.solranex.uprnetworking.common;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("resultCode")
    private String resultCode;

    @Override
    public String toString(){
        String errorStr = "Status Code: " + statusCode;
        errorStr += " message: " + message;
        errorStr += " resultCode: " + resultCode;
        return errorStr;
    }
}
